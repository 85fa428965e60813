/*
 * An abstract header or footer view for pull-to-refresh lists. It stores the scroll direction and
 * pull mode it was created for. Subclasses implement the state callbacks the list drives, such as
 * reset, releasing and loadingComplete, which the load-more footer uses.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class TXLoadingLayoutBase extends FrameLayout {

    /**
     * Despite its name, this holds the scroll direction passed to the constructor, not a parent
     * view.
     */
    protected TXScrollViewBase.ScrollDirection parent;
    protected TXScrollViewBase.PullMode mode;

    public TXLoadingLayoutBase( Context context, TXScrollViewBase.ScrollDirection scrollDirection, TXScrollViewBase.PullMode mode ) {
        super( context );
        parent = scrollDirection;
        this.mode = mode;
    }

    /**
     * 重置
     */
    public abstract void reset();

    /**
     * 下拉
     */
    public abstract void pullToRefresh();

    /**
     * 手指松开
     */
    public abstract void releasing();

    public abstract void pullComplete();

    public abstract void loadingComplete();

    /**
     * 获取刷新区域高度
     */
    public abstract int getContentHeight();

    public abstract void setPullDistance( int pullDistance );

    /**
     * 刷新
     */
    public abstract void refreshing();

    public abstract void hideLoading();

    public abstract void onPull( int scaleOfLayout );
}
