/*
 * Base for bottom share sheets. The constructor inflates the layout, fills a grid through a
 * CachedItemAdapter with the items a subclass returns from getShareItems, and routes grid taps to
 * an optional ItemSelectListener. onStart slides the panel up from below its measured height, and
 * the overridden dismiss slides it back down before Dialog.dismiss runs.
 */
package com.android.pig.travel.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;

import java.util.List;

public abstract class ShareDialog extends Dialog {

    private LinearLayout contentLayout;
    private RelativeLayout rootLayout;
    private GridView shareGrid;
    private Context context;
    /**
     * May be null, and grid taps still close the dialog without it.
     */
    private ItemSelectListener itemSelectListener;

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    public final void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public ShareDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        rootLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.sharer_view, null);
        contentLayout = rootLayout.findViewById(R.id.share_view_layout);
        shareGrid = rootLayout.findViewById(R.id.share_contain);
        CachedItemAdapter shareItemAdapter = new CachedItemAdapter(this.context);
        shareGrid.setAdapter(shareItemAdapter);
        // getShareItems runs inside this constructor, before any subclass constructor body, so
        // overrides must not rely on subclass fields; the shown overrides only read getContext.
        shareItemAdapter.setItems(getShareItems());
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener receives the grid position, which is the index in the getShareItems
                // list.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
                // Calls Dialog.dismiss directly, so choosing an item closes the dialog at once,
                // without the slide-out animation.
                ShareDialog.super.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootLayout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MeasureSpec 0 is UNSPECIFIED, giving the panel's natural height as the slide distance.
        contentLayout.measure(0, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", contentLayout.getMeasuredHeight(), 0);
        animator.setDuration(300);
        animator.start();
    }
    @Override
    public void dismiss() {
        // Slides from 0 to the panel's measured height, the reverse of onStart; the dialog closes
        // only in onAnimationEnd.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0, contentLayout.getMeasuredHeight());
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {}
            
            @Override
            public final void onAnimationRepeat(Animator animation) {}
            
            @Override
            public final void onAnimationEnd(Animator animation) {
                ShareDialog.super.dismiss();
            }
            
            @Override
            public final void onAnimationCancel(Animator animation) {}
        });
        animator.start();
    }

    protected abstract List<ItemViewCreator> getShareItems();
}
