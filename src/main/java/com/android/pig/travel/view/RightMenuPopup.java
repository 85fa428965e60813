/*
 * Popup sized to wrap its content, holding a ListView menu. Callers supply the rows through
 * setMenuAdapter and react to taps through setOnMenuItemClickListener, and both are passed
 * straight to the list.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.pig.travel.R;

public final class RightMenuPopup extends PopupWindow {
	private ListView menuList;
	
	public RightMenuPopup(Context context) {
		super(context);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		View window = LayoutInflater.from(context).inflate(R.layout.layout_right_menu, null);
		menuList = window.findViewById(R.id.list);
		
		this.setContentView(window);
		this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_right_menu));
		// Focusable, so the list rows can receive input while the popup is open.
		this.setFocusable(true);
		this.setOutsideTouchable(false);
	}
	
	public final void setMenuAdapter(BaseAdapter adapter) {
		menuList.setAdapter(adapter);
	}
	
	public final void setOnMenuItemClickListener(AdapterView.OnItemClickListener listener) {
		menuList.setOnItemClickListener(listener);
	}
}
