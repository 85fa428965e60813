/*
 * Base for screens shown as a dialog. It loads a fixed dialog layout and puts the view returned by
 * createContentView into the layout's root, at full width and wrapped height. If a subclass
 * returns null, the activity finishes instead.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

public abstract class DialogActivity extends BaseActivity {
    protected View contentView;

    protected RelativeLayout rootLayout = null;

    protected abstract View createContentView();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_layout);
        rootLayout = findViewById(R.id.dialog_root);

        // rootLayout must be found before initViews, which adds the content into it; views are
        // bound only afterwards.
        initViews(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        contentView = createContentView();
        if (contentView != null) {

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(lp);

            rootLayout.removeAllViews();
            rootLayout.addView(contentView);
        } else {
            finish();
        }
    }
}
