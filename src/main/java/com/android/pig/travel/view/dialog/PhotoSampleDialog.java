/*
 * Bottom sheet showing a sample photo with a tip and an upload button. Callers supply the image
 * and tip resources and the upload click handler. The cancel button dismisses the dialog, while
 * upload does only what the handler does, so closing on upload is up to the handler.
 */
package com.android.pig.travel.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;

/**
 * 图片示例Dialog
 */
public final class PhotoSampleDialog extends BaseBottomDialog {
    private ImageView sampleView;
    private TextView tipsView;
    private Button uploadButton;

    public PhotoSampleDialog(Context context) {
        super(context);

        View contentView = getContentView();

        sampleView = contentView.findViewById(R.id.iv_sample);
        tipsView = contentView.findViewById(R.id.tv_tips);
        uploadButton = contentView.findViewById(R.id.btn_upload_photo);

        // The sample image gets a 16:9 height from the screen width minus 16dp on each side; for
        // example, 1080px at 3 pixels per dp gives 1080 - 96 = 984, and 984 * 9 / 16 = 553 after
        // integer division.
        int padding = ScreenUtils.dpToPx(16) * 2;
        int width = ScreenUtils.screenWidth() - padding;
        int height = width * 9 / 16;

        ViewGroup.LayoutParams imageParams = sampleView.getLayoutParams();
        // Only the height is changed; the width stays as the layout defines it.
        imageParams.height = height;

        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Both arguments are resource ids, not strings or bitmaps.
     */
    public void setSampleAndTips(int sampleResId, int tipsResId) {
        sampleView.setImageResource(sampleResId);
        tipsView.setText(tipsResId);
    }

    @Override
    protected View findSlideView(View contentView) {
        return contentView.findViewById(R.id.main_view);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_photo_sample_dialog;
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.screenHeight() / 2;
    }

    public void setUploadListener(View.OnClickListener listener) {
        uploadButton.setOnClickListener(listener);
    }
}
