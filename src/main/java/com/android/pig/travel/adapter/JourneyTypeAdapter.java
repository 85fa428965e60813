/*
 * Shows journey categories as icon-and-name cells and decides where a tap on each one goes.
 * getView binds a JourneyTypeInfo to a cell and sets its click listener. The listener uses the
 * category's action URL first, then sends the traffic category to the airport picker, and routes
 * every other typed category to the destination screen. The public selectedDestination field is
 * read when the tap happens, so a caller can change it after building the adapter and later taps
 * use the new value.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.JourneyType;
import com.obririx.api.business.protobuf.JourneyTypeInfo;

import java.util.List;

/**
 * 行程分类item
 */
public final class JourneyTypeAdapter extends BaseAdapter {
    private List<JourneyTypeInfo> journeyTypes;
    public Context context;
    public Destination selectedDestination;

    public JourneyTypeAdapter(Context context, List<JourneyTypeInfo> journeyTypes) {
        this.context = context;
        this.journeyTypes = journeyTypes;
    }

    @Override
    public int getCount() {
        return null != journeyTypes ? journeyTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (null != journeyTypes) {
            return journeyTypes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JourneyTypeViewHolder viewHolder;
        // getItem returns null when the list is null, but getCount is then 0, so getView is never
        // called in that case.
        final JourneyTypeInfo journeyType = (JourneyTypeInfo) getItem(position);
        if (null == convertView) {
            final View itemView = LayoutInflater.from(context).inflate(
                    R.layout.layout_category_item_view, parent, false);
            viewHolder = new JourneyTypeViewHolder();
            itemView.setTag(viewHolder);
            convertView = itemView;
        } else {
            viewHolder = (JourneyTypeViewHolder) convertView.getTag();
        }
        // The views are looked up again on every bind, so the holder saves no findViewById calls.
        viewHolder.iconView = convertView.findViewById(R.id.home_category_image);
        viewHolder.titleView = convertView.findViewById(R.id.home_category_title);
        ImageUtils.displayImage(viewHolder.iconView, journeyType.imgUrl);
        viewHolder.titleView.setText(journeyType.name);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty action URL takes precedence over the journey type, and the handler
                // returns before any navigation based on the type.
                if (!TextUtils.isEmpty(journeyType.actionUrl)) {
                    RouterUtils.openUrl(context, journeyType.actionUrl, false, 0);
                    return;
                }
                if (!TextUtils.isEmpty(journeyType.actionUrl)) {
                    RouterUtils.openUrl(context, journeyType.actionUrl, false, 0);
                    return;
                }
                // A category with neither an action URL nor a type does nothing when tapped.
                if (journeyType.journeyType != null) {
                    if (journeyType.journeyType == JourneyType.JOURNEY_TYPE_TRAFFIC.getValue()) {
                        // The picker opens from the current activity rather than from the
                        // adapter's context, and it receives whatever selectedDestination holds,
                        // which may be null.
                        Navigator.openAirportPicker(BaseActivity.getCurrent(), selectedDestination);
                    } else {
                        // With no selected destination, the route gets an empty name and search
                        // keyword. The destination id is always sent as 0, so the target screen
                        // relies on destination_type and the name.
                        String name = "";
                        if (selectedDestination != null) {
                            name = selectedDestination.nameCn;
                        }
                        RouterUtils.startRoute(context,
                                RouterUtils.buildRoute("destination",
                                        new Pair<String, Object>("destinationId",
                                                Integer.valueOf(0)),
                                        new Pair<String, Object>("destinationName",
                                                name),
                                        new Pair<String, Object>(
                                                "destination_type",
                                                journeyType.journeyType),
                                        new Pair<String, Object>("key_search_key_word",
                                                name)));
                    }
                }
            }
        });
        return convertView;
    }

    private final class JourneyTypeViewHolder {
        ImageView iconView;
        TextView titleView;
    }
}
