/*
 * Lists a guide's basic info. initViews sets the layout, binds the list, registers the callback
 * and starts a load for the guide number read from the intent. The callback shows the loading view
 * when the request starts. On success it hides the error page and fills a fresh adapter with one
 * row per entry.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.GuideBasicInfoAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.request.GuideBasicInfoPresenter;
import com.android.pig.travel.util.ListUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideBasicInfoResponse;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoActivity extends BaseActivity {
    GuideBasicInfoPresenter infoRequest = new GuideBasicInfoPresenter();

    @BindView(R.id.list_view)
    ListView mListView;

    GuideBasicInfoPresenter.GuideBasicInfoView callback = new GuideBasicInfoPresenter.GuideBasicInfoView() {
        @Override
        public void showGuideBasicInfo(GuideBasicInfoResponse response) {
            hideError();
            // A new adapter is built for each response, so rows from an earlier load are replaced,
            // not appended.
            CachedItemAdapter adapter = new CachedItemAdapter(context);
            mListView.setAdapter(adapter);
            List<ItemViewCreator> views = new ArrayList<>();
            int counts = ListUtils.safeSize(response.guideBasicInfos);

            for (int i = 0 ; i < counts; i++) {
                views.add(new GuideBasicInfoAdapter(response.guideBasicInfos.get(i)));
            }
            adapter.setItems(views);
        }

        @Override
        public void onRequestStart(Cmd c, Message message) {
            showLoadingView();
        }

        @Override
        public void onError(int code, String error) {
            hideLoadingDialog();
        }
    };

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_info);
        ButterKnife.bind(this);
        infoRequest.addListener(callback);
        // getGuideNo returns -1 when guide_no was missing or unparseable, and that -1 is still
        // passed to the request.
        infoRequest.loadGuideBasicInfo(Long.valueOf(getGuideNo()));



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initViews.
        infoRequest.removeListener(callback);
    }
}
