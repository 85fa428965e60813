/*
 * A NestedScrollView that lets an inner view tagged "sticky" rise to its target position before
 * nested child scrolling takes over. After inflation it searches its content for a view whose tag
 * contains "sticky". While that view is still below its target, upward nested scrolls and flings
 * are handled by this view instead of the child. onScrollChanged records whether the target has
 * been reached. getStickyDistance gives the remaining distance: the sticky view's top within the
 * content child, minus the scroll position and stickyOffset. The layout must contain such a tagged
 * view, because the distance math dereferences it.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class StickyScrollView extends NestedScrollView {
    private View stickyView;
    private boolean stuck;
    private int stickyOffset;

    @SuppressWarnings ("unused")
    protected StickyScrollView() {
        super( null );
    }

    public StickyScrollView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findStickyView( getChildAt( 0 ) );
    }

    @Override
    public void onNestedPreScroll( View target, int dx, int dy, int[] consumed ) {
        // A positive dy moves content up. While the sticky view is still below its target, the
        // whole dy is scrolled here and marked consumed, so the inner target does not move, even
        // when dy is larger than the remaining distance.
        boolean hiddenTop = dy > 0 && getStickyDistance() > 0;
        if ( hiddenTop ) {
            scrollBy( 0, dy );
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling( View target, float velocityX, float velocityY ) {
        // fling1 is a downward fling after the target has reached its own top, so this view flings
        // to bring the header back. fling2 is an upward fling before the sticky view is stuck.
        boolean fling1 = velocityY < 0 && !ViewCompat.canScrollVertically( target, -1 );
        boolean fling2 = !stuck && velocityY > 0;
        if ( fling2 && getStickyDistance() > 0 ) {
            // This jumps straight to the sticky view's top offset instead of flinging, and
            // returning true keeps the target from also flinging.
            scrollTo( 0, getOffsetFromTop( stickyView ) );
        }
        if ( fling1 ) {
            fling( ( int ) velocityY );
        }
        return fling1 || fling2;
    }

    @Override
    public boolean onStartNestedScroll( View child, View target, int nestedScrollAxes ) {
        return ( nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL ) != 0;
    }

    @Override
    protected void onScrollChanged( int l, int t, int oldl, int oldt ) {
        super.onScrollChanged( l, t, oldl, oldt );
        // stuck becomes true once the sticky view has reached or passed its target position.
        stuck = getStickyDistance() <= 0 && getScrollY() >= 0;
    }

    private int getStickyDistance() {
        return getOffsetFromTop( stickyView ) - getScrollY() - stickyOffset;
    }

    private void findStickyView( View view ) {
        if ( view instanceof ViewGroup ) {
            ViewGroup group = ( ViewGroup ) view;
            for ( int i = 0; i < group.getChildCount(); i++ ) {
                // String.valueOf turns a null tag into the text "null", which does not match, and
                // the search goes on depth first into child groups.
                String tag = String.valueOf( group.getChildAt( i ).getTag() );
                if ( tag != null && tag.contains( "sticky" ) ) {
                    stickyView = group.getChildAt( i );
                    return;
                } else {
                    if ( group.getChildAt( i ) instanceof ViewGroup ) {
                        findStickyView( group.getChildAt( i ) );
                    }
                }
            }

        } else {
            String tag = ( String ) view.getTag();
            if ( tag != null && tag.contains( "sticky" ) ) {
                stickyView = view;
            }
        }
    }

    /**
     * Adds getTop up the parent chain until the parent is the content child, giving the view's y
     * within the scrolled content. Example: a top of 40 inside a group whose top is 300 gives 340.
     */
    private int getOffsetFromTop( View view ) {
        int top = view.getTop();
        while ( view.getParent() != getChildAt( 0 ) ) {
            view = ( View ) view.getParent();
            top +=  view.getTop();
        }
        return top;
    }

}
