/*
 * Full-screen popup that shows one operation ad image over a dimmed background. showOperation only
 * starts the image load. ImageLoadCallback shows the window once a bitmap arrives and wires up
 * ImageClickListener, which is why context and imageView are package-visible. The close button
 * dismisses the window.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.OperationAD;

public final class OperationPopupWindow extends PopupWindow {
	Context context;
	RoundImageView imageView;
	private ImageView closeButton;
	public OperationPopupWindow(Context context) {
		super(context);
		this.context = context;
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		View window = LayoutInflater.from(context).inflate(R.layout.layout_home_operation_window, null);
		imageView = window.findViewById(R.id.home_operation_window_image);
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
		// Width is the screen width less dipToPx of 100, and height keeps a 520:640
		// width-to-height ratio. Multiplying first matters in int math, since 640/520 alone is 1.
		// For example, width 620 gives 620*640/520 = 763.
		imageParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dipToPx(context, 100);
		imageParams.height = imageParams.width * 640 / 520;
		
		closeButton = window.findViewById(R.id.home_operation_close_btn);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OperationPopupWindow.this.dismiss();
			}
		});
		
		this.setBackgroundDrawable(new ColorDrawable(0xCA000000));
		this.setContentView(window);
		this.setFocusable(true);
	}

	public final void showOperation(OperationAD item, View parent) {
		String actionUrl = item.actionUrl;
		ImageUtils.loadBitmap(context, item.imgUrl, new ImageLoadCallback(this, parent, actionUrl));
	}
}
