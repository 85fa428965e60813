/*
 * A trip list row that does nothing when tapped and can be shown again from its current item.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.pig.travel.module.MenuOptions;

public class ReceiverInfoView extends TripListItemView
{
    public ReceiverInfoView(Context context, MenuOptions option)
    {
        super(context, option);
    }

    public ReceiverInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    /**
     * Left empty, so tapping this row has no effect.
     */
    @Override
    protected final void onItemClick()
    {
        
    }

    /** 按当前条目重新显示。 */
    public final void refreshView() {
        setItem(item);
    }
}
