/*
 * A ListView-based refresh list that adds load-more at the bottom. When scrolling stops at the end
 * while the state is IDLE, it switches to LOADING, asks the refresh listener for
 * RefreshMode.LOAD_MORE and shows the footer's releasing state. The caller reports the outcome
 * through updateLoadState, which moves the state between LOADING, IDLE and COMPLETE and redraws
 * the footer. onScroll keeps reachedEnd current so that onScrollStateChanged can check it when
 * scrolling settles. The footer and the scroll listener exist only when the pull mode is not NONE.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class TXGetMoreListView extends TXRefreshListView implements AbsListView.OnScrollListener {
    protected int state = LoadState.IDLE;
    protected int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private boolean reachedEnd = false;

    @Override
    protected View createRefreshableView( Context context ) {
        return createListView( context );
    }


    public TXGetMoreListView( Context context ) {
        // With PullMode.NONE, createListView adds no footer or scroll listener, so load-more never
        // triggers.
        super( context, PullMode.NONE );
    }

    public TXGetMoreListView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }


    public TXGetMoreListView( Context context, PullMode mode ) {
        super( context, mode );
    }

    @Override
    protected final void onRefresh() {
        refreshTask = null;
        doRefresh();
    }

    @Override
    public final void updateLoadState( boolean hasData ) {
        // LOADING goes to IDLE when data arrived and to COMPLETE when it did not. IDLE goes to
        // COMPLETE on no data.
        if ( state == LoadState.LOADING ) {
            if ( hasData ) {
                state = LoadState.IDLE;
            } else {
                state = LoadState.COMPLETE;
            }
        } else if ( state == LoadState.COMPLETE ) {
            // COMPLETE goes back to IDLE on any call, whatever hasData is, so later scrolling to
            // the end can request more again.
            state = LoadState.IDLE;
        } else if ( state == LoadState.IDLE ) {
            if ( !hasData ) {
                state = LoadState.COMPLETE;
            }
        }
        updateFooter();
    }

    @Override
    public final void addHeaderView( View view ) {
        ( ( ListView ) refreshableView ).addHeaderView( view );
    }

    private void updateFooter() {
        // The footer is null when the list was built with PullMode.NONE.
        if ( footerLayout == null )
            return;
        // The footer starts INVISIBLE in createListView and is shown on its first update.
        footerLayout.setVisibility( View.VISIBLE );
        switch ( state ) {
            case LoadState.COMPLETE:
                footerLayout.loadingComplete();
                break;
            case LoadState.IDLE:
                footerLayout.reset();
                break;
            case LoadState.LOADING:
                footerLayout.releasing();
                break;
        }
    }

    @Override
    protected ListView createListView( Context context ) {
        ListView lv = new ListView( context );
        if ( pullMode != PullMode.NONE ) {
            footerLayout = createLoadingLayout( context, PullMode.PULL_FROM_END );
            footerLayout.setVisibility( View.INVISIBLE );
            lv.addFooterView( footerLayout );
            lv.setOnScrollListener( this );
        }
        return lv;
    }

    @Override
    public void onScrollStateChanged( AbsListView view, int scrollState ) {
        this.scrollState = scrollState;
        // All three checks are needed: only a settled scroll at the end while IDLE requests more,
        // so a request in flight or a COMPLETE list is not asked again.
        if ( scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && reachedEnd && state == LoadState.IDLE ) {
            state = LoadState.LOADING;
            if ( refreshListener != null ) {
                refreshListener.onRefreshRequested( RefreshMode.LOAD_MORE );
            }
            updateFooter();
        }

        // The scroll listener is told about every scroll state change, whether or not load-more
        // ran.
        if ( scrollListener != null ) {
            if ( scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ) {
                scrollListener.onScrollIdle();
            } else {
                scrollListener.onScrolling();
            }
        }
    }

    @Override
    public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
        if ( refreshableView == null )
            return;
        // The result is kept so onScrollStateChanged can read it when the scroll settles.
        reachedEnd = isReadyForPullEnd();
    }
}
