/*
 * A bottom dialog that shows a sample avatar image and upload tips, with a cancel button and an
 * upload button. It is built on BaseBottomDialog, which slides the main_view panel up to two
 * thirds of the screen height. The image and text are filled in only when showSample is called,
 * and the upload action comes from the caller.
 */
package com.android.pig.travel.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;

/**
 * 示范样图Dialog
 */

public final class AvatarSampleDialog extends BaseBottomDialog {

    private ImageView sampleImage;
    private TextView tipsText;
    private Button uploadButton;

    public AvatarSampleDialog(Context context) {
        super(context);
        // The content view is already inflated by the superclass constructor, so its children can
        // be looked up here.
        View contentView = this.getContentView();
        sampleImage = contentView.findViewById(R.id.iv_sample);
        tipsText = contentView.findViewById(R.id.tv_tips);
        uploadButton = contentView.findViewById(R.id.btn_upload_photo);

        View cancelButtonView = contentView.findViewById(R.id.btn_cancel);
        cancelButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the base dismiss, which slides the panel down first unless
                // animation is skipped.
                dismiss();
            }
        });
    }

    public void showSample() {
        sampleImage.setImageResource(R.drawable.img_avatar_sample);
        tipsText.setText(R.string.upload_avatar_tips);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_avatar_sample_dialog;
    }

    @Override
    protected View findSlideView(View contentView) {
        return contentView.findViewById(R.id.main_view);
    }


    @Override
    protected int getDialogHeight() {
        // For example, a 1920 px high screen gives a 1280 px dialog.
        return ScreenUtils.getScreenHeight() * 2 / 3;
    }

    public void setUploadClickListener(View.OnClickListener uploadClickListener) {
        // The dialog does not close itself on upload; the caller's listener decides what happens.
        uploadButton.setOnClickListener(uploadClickListener);
    }
}
