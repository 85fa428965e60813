/*
 * Gates photo capture and album picking behind runtime permissions. showPhotoDialog offers two
 * actions; each dismisses the sheet and then asks for the camera or storage permission. Below API
 * 23, or when the permission is already held, the matching granted hook runs at once. Otherwise a
 * system request goes out with code 196 (camera) or 194 (storage), and onRequestPermissionsResult
 * routes a grant to the same hook. The hooks call initCameraFile and openPhotoPicker, which do
 * nothing here.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.view.ActionSheetDialog;

/**
 * Base for screens that take a photo or pick from the album. Subclasses override initCameraFile and
 * openPhotoPicker, which run once the camera or storage permission is granted.
 */
public abstract class PhotoPermissionActivity extends ToolbarActivity {
    /**
     * When Android reports that a rationale should be shown, as after an earlier denial, a
     * settings dialog with the storage tip appears instead of a new request, and no hook runs on
     * that path.
     */
    protected final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionHelper.showSettingsDialog(this, getString(R.string.storage_permission_tips));
            } else {
                PermissionHelper.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
            }
        } else {
            onStoragePermissionGranted();
        }
    }

    /**
     * Same flow as requestStoragePermission, but for CAMERA, with request code 196 and the camera
     * tip text.
     */
    protected final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                PermissionHelper.showSettingsDialog(this, getString(R.string.camera_permission_tips));
            } else {
                PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 196);
            }
        } else {
            onCameraPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array, as when the request is interrupted, is ignored. Only
        // grantResults[0] is checked because each request asks for a single permission.
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 194:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onStoragePermissionGranted();
                    }
                    break;
                case 196:
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onCameraPermissionGranted();
                    }
                    break;
            }
        }
    }

    /**
     * Not final, so a subclass can replace what follows a camera grant; by default it delegates to
     * initCameraFile.
     */
    protected void onCameraPermissionGranted() {
        initCameraFile();
    }

    protected void onStoragePermissionGranted() {
        openPhotoPicker();
    }

    /** Starts the camera capture into a file that the subclass keeps for request 167. */
    protected void initCameraFile() {
    }

    protected void openPhotoPicker() {
    }

    protected final void showPhotoDialog() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.addButtonById(R.string.take_photo, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestCameraPermission();
            }
        });
        dialog.addButtonById(R.string.choose_from_album, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestStoragePermission();
            }
        });
        dialog.show();
    }
}
