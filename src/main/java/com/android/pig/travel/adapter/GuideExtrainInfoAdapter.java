/*
 * Fills a guide detail row with three parts: the guide's address, one badge per verification flag,
 * and one cell per statistics entry. Both containers are emptied before they are refilled, so
 * binding the same view again does not duplicate badges or cells. The row reports itself as not
 * selectable.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.view.GuideStaticView;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.GuideFlag;
import com.obririx.api.business.protobuf.StatisticsInfo;

import java.util.List;

public final class GuideExtrainInfoAdapter extends BaseListItem {
    Guide guide;

    public GuideExtrainInfoAdapter(Guide guide){
        this.guide = guide;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_extrain_info_view, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.guide_address, root.findViewById(R.id.guide_address));
        views.put(R.id.auth_contain, root.findViewById(R.id.auth_contain));
        views.put(R.id.static_coutain, root.findViewById(R.id.static_coutain));
        return views;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        TextView addressTV = (TextView)views.get(R.id.guide_address);
        LinearLayout authContainer = (LinearLayout)views.get(R.id.auth_contain);
        LinearLayout staticContainer = (LinearLayout)views.get(R.id.static_coutain);
        //地址
        addressTV.setText(guide.address);
        //认证
        authContainer.removeAllViews();
        // A missing flag counts as 0, which yields no badges. Each bit is tested on its own, so
        // any combination of the four badges can appear.
        int authFlag = guide.flag != null ? guide.flag : 0;
        // Badges are added in a fixed order: QUA_AUTH, ID_AUTH, PHONE_AUTN, EMAIL_AUTH. For
        // example, a flag with only the QUA_AUTH and PHONE_AUTN bits set yields two badges, the
        // QUA_AUTH one first.
        if ((authFlag & GuideFlag.QUA_AUTH.getValue()) != 0){
            GuideAuthView view = new GuideAuthView(context);
            view.setAuthInfo(R.drawable.qua_auth,
                    AstApp.getInstance().getResources().getString(R.string.qua));
            authContainer.addView(view);
        }
        if ((authFlag & GuideFlag.ID_AUTH.getValue()) != 0){
            GuideAuthView view = new GuideAuthView(context);
            view.setAuthInfo(R.drawable.id_auth,
                    AstApp.getInstance().getResources().getString(R.string.id));
            authContainer.addView(view);
        }
        if ((authFlag & GuideFlag.PHONE_AUTN.getValue()) != 0){
            GuideAuthView view = new GuideAuthView(context);
            view.setAuthInfo(R.drawable.phone_auth,
                    AstApp.getInstance().getResources().getString(R.string.phone));
            authContainer.addView(view);
        }
        if ((authFlag & GuideFlag.EMAIL_AUTH.getValue()) != 0){
            GuideAuthView view = new GuideAuthView(context);
            view.setAuthInfo(R.drawable.email_auth,
                    AstApp.getInstance().getResources().getString(R.string.email));
            authContainer.addView(view);
        }
        //静态信息
        List<StatisticsInfo> infos = guide.statisticsInfos;
        staticContainer.removeAllViews();
        // An empty list hides the container, so no blank strip remains.
        if (ListUtils.size(infos) > 0){
            staticContainer.setVisibility(View.VISIBLE);
            int size = ListUtils.size(infos);
            for (int i = 0; i < size; i++){
                GuideStaticView view = new GuideStaticView(context);
                view.setData(infos.get(i).name, infos.get(i).value);
                LinearLayout.LayoutParams param = new  LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // With WRAP_CONTENT width and weight 1 on every cell, leftover width is split
                // evenly. For example, three cells each get a third of the space left after their
                // own content.
                param.weight = 1;
                // The params go with each view, so every cell gets its own weight and fills the
                // container's height.
                staticContainer.addView(view, param);
            }
        } else {
            staticContainer.setVisibility(View.GONE);
        }


    }
}
