/*
 * A horizontal tab strip that lays out one equally weighted TextView per title and draws a colored
 * line under the selected tab. setTitles builds the tabs. A tab click reports a changed index to
 * the PageChangeListener, then calls setCurrentPage, which recolors the old and new tabs and moves
 * the line. The line's width and x offset come from the view width divided by the page count, and
 * onSizeChanged recomputes them. setTitles must run with at least one title before the first
 * layout, because onSizeChanged and setCurrentPage divide by pageCount with integer math.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleViewPagerIndicator extends LinearLayout {
    PageChangeListener listener;
    /**
     * ARGB color with partial alpha, used both for the underline paint and for the selected tab's
     * text.
     */
    private int selectedColor = 0xE5FF5F69;
    private Paint paint = new Paint();
    private float offset;

    private int lineWidth;
    private int pageCount;
    private String[] titles;
    /**
     * -1 means no tab is selected yet, so there is no offset to restore and no previous tab to
     * gray out.
     */
    int currentPage = -1;


    public SimpleViewPagerIndicator( Context context ) {
        this( context, null );
    }

    public SimpleViewPagerIndicator( Context context, AttributeSet attrs ) {
        super( context, attrs );
        paint.setColor( selectedColor );
        paint.setStrokeWidth( 9 );
    }

    @Override
    protected void onSizeChanged( int w, int h, int oldw, int oldh ) {
        super.onSizeChanged( w, h, oldw, oldh );
        // Example: width 900 with 3 pages gives a 300px line, and a selected page 2 gives an
        // offset of 600.
        lineWidth = w / pageCount;
        if ( currentPage != -1 ) {
            offset = lineWidth * ( float ) currentPage;
        }
    }

    public final void setTitles( String[] titles ) {
        this.titles = titles;
        pageCount = titles.length;
        if ( getChildCount() > 0 ) {
            this.removeAllViews();
        }
        int cnt = this.titles.length;
        // The weight sum equals the tab count and each tab has weight 1, so each tab gets 1/cnt of
        // the width.
        setWeightSum( cnt );
        //创建TEXT_VIEW
        for ( int i = 0; i < cnt; i++ ) {
            TextView tv = new TextView( getContext() );
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
            lp.weight = 1;
            lp.gravity = Gravity.CENTER;
            tv.setGravity( Gravity.CENTER );
            tv.setTextColor( 0xFF999999 );
            tv.setText( this.titles[i] );
            tv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 16 );
            tv.setLayoutParams( lp );
            // The index is kept in the tag so the click handler can tell which tab was pressed.
            tv.setTag( i );
            tv.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick( View v ) {
                    int index = ( Integer ) v.getTag();
                    // The listener fires only on a real change; setCurrentPage is still called but
                    // ignores a repeat of the current index.
                    if ( currentPage != index && listener != null ) {
                        listener.onTabSelected( index );
                    }
                    setCurrentPage( index );
                }
            } );
            addView( tv );
        }

    }

    @Override
    protected void dispatchDraw( Canvas canvas ) {
        //绘制底部横线代表选中
        super.dispatchDraw( canvas );
        canvas.save();
        // The 9px stroke is centered 2px above the bottom edge and shifted right by the selected
        // tab's offset.
        canvas.translate( offset,
                getHeight() - 2 );
        canvas.drawLine( 0, 0, lineWidth, 0, paint );
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {
        boolean result = super.dispatchTouchEvent( ev );
        return result;
    }

    public final void setCurrentPage( int currentPage ) {
        if ( this.currentPage != currentPage ) {
            // The width is divided as an int before the float multiply, matching onSizeChanged:
            // width 1000 with 3 pages gives 333, so page 2 sits at 666.
            offset = getWidth() / pageCount * ( float ) currentPage;
            invalidate();
            // currentPage must be a valid child index, since the child is cast and recolored
            // without a check.
            TextView child = ( TextView ) getChildAt( currentPage );
            child.setTextColor( selectedColor );
            if ( this.currentPage != -1 ) {
                child = ( TextView ) getChildAt( this.currentPage );
                child.setTextColor( 0xFF999999 );
            }
            this.currentPage = currentPage;
        }
    }

    public final void setOnPageChangeListener( PageChangeListener listener ) {
        this.listener = listener;
    }

    public interface PageChangeListener {
        void onTabSelected( int position );
    }
}
