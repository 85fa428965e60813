package com.android.pig.travel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照辅助类
 */
public final class PhotoCaptureHelper {

    /**
     * Only startCameraCaptureToDcim sets this, and the value is kept until its next call. It holds
     * the last requested path even if the capture was cancelled.
     */
    public static String capturedImagePath;

    /**
     * 开启系统拍照程序拍摄照片, 文件保存为图片目录下的 ava_tmp.jpg
     * 没有可用的拍照程序时返回 null
     */
    public static File startCameraCapture(Activity activity) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The file name is fixed, so each capture overwrites the previous one.
            File avatar = new File(FileUtils.getImageDir(), "ava_tmp.jpg");
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatar));
            // Both methods use request code 167, so the result handler cannot tell them apart by
            // code.
            activity.startActivityForResult(takePictureIntent, 167);
            return avatar;
        }
        return null;
    }

    /**
     * Keeps the file that startCameraCapture returned in an activity's saved state, so the capture
     * result still finds it after the system recreated the activity. A null file keeps nothing.
     */
    public static void saveCaptureFile(Bundle outState, File file) {
        if (file != null) {
            outState.putString("capture_file", file.getAbsolutePath());
        }
    }

    /**
     * The file that saveCaptureFile kept, or null when none was kept.
     */
    public static File restoreCaptureFile(Bundle savedInstanceState) {
        String path = savedInstanceState.getString("capture_file");
        return path == null ? null : new File(path);
    }

    /**
     * 开启系统拍照程序拍摄照片, 文件保存在 DCIM 目录
     */
    public static String startCameraCaptureToDcim(Activity activity) throws IOException {
        File imageFile = null;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp;
            // createTempFile inserts a generated number between prefix and suffix, so the path is
            // known only after this call. It throws IOException if the file cannot be created.
            imageFile = File.createTempFile(imageFileName, /* prefix */".jpg", /* suffix */storageDir /* directory */);
            capturedImagePath = imageFile.getAbsolutePath();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            activity.startActivityForResult(takePictureIntent, 167);
        }
        // Returns null when no camera app resolves; capturedImagePath is then left unchanged.
        return imageFile == null ? null : imageFile.getAbsolutePath();
    }
}
