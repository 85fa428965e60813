/*
 * A trip list row for an order remark: tapping it opens the remark editor, and setRemark shows a
 * new remark in place.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.module.MenuOptions;
import com.android.pig.travel.util.RouterUtils;

public class RemarkItemView extends TripListItemView
{
    public RemarkItemView(Context context, MenuOptions option)
    {
        super(context, option);
    }

    public RemarkItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    protected final void onItemClick()
    {
        // Opens the modify_remark route with the row title as topic name, its tag as order number
        // and the current summary, or null, as default content; the flag and the item count are
        // handed to RouterUtils unchanged.
        RouterUtils.open(BaseActivity.getCurrent(), RouterUtils.buildUrl("modify_remark", new Pair<String, String>("topic_name", item.getTitle()), 
                new Pair<String, String>("order_no", item.getTag()), new Pair<String, String>("default_content", item.getSummary() == null ? null : item.getSummary().toString())), true, item.getCount());
    }

    /** 换上新的备注并重新显示；还没有条目时不做什么。 */
    public final void setRemark(String remark) {
        if (item != null) {
            item.setSummary(remark);
            setItem(item);
        }
    }
}
