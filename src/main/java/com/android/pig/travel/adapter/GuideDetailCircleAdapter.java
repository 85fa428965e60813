/*
 * Builds the circle section of a guide's detail list as a grid of image thumbnails for one user.
 * createView inflates the layout, collectViews finds the grid, and bindView reads the grid back
 * from that array, gives it an image adapter over the stored URLs and wires the clicks. A tap on a
 * grid cell and a tap on the whole row both open the same user's circle screen. Only the row tap
 * also sends an analytics event.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 达人详情圈子展示区域
 */
public class GuideDetailCircleAdapter extends ItemViewCreator {

    private List<String> imageUrls;
    private long userId;

    public GuideDetailCircleAdapter(List<String> imageUrls, long userId) {
        this.imageUrls = imageUrls;
        this.userId = userId;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        return inflater.inflate(R.layout.guide_detail_circle_view, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();
        result.put(R.id.image_container, rootView.findViewById(R.id.image_container));

        return result;
    }

    @Override
    public final void bindView(final Context context, View rootView, SparseArray<View> viewHolder) {

        GridView imageGridView = (GridView) viewHolder.get(R.id.image_container);
        // A new image adapter is made on every bind, so the grid shows the URL list held by this
        // instance rather than one from an earlier bind.
        GuideCircleImageAdapter adapter = new GuideCircleImageAdapter(context, imageUrls);
        imageGridView.setAdapter(adapter);
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Navigator.openGuideDetailCircle(context, userId);
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openGuideDetailCircle(context, userId);

                // The event carries fixed page and area labels plus the user id as text, so an id
                // of 42 is sent as "42" under page_tab1.
                Map<String, String> objectParams = new HashMap<String, String>();
                objectParams.put("page_name", "达人主页");
                objectParams.put("area_name", "达人圈");
                objectParams.put("page_tab1", String.valueOf(userId));
                AnalyticsTracker.trackEvent(context, objectParams);
            }
        });
    }
}
