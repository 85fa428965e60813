/*
 * Shows the members of a chat group as an avatar grid and sets the title from the member count.
 * The group id comes from the "uin" extra. The member list is fetched asynchronously and applied
 * on the UI thread, and errors are ignored.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.AvaAdapter;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.view.ExpandableGridView;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends BaseActivity {
    String groupId;
    CachedItemAdapter memberAdapter;
    @BindView(R.id.gride_view)
    ExpandableGridView gridView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_detail);
        // Binding fills gridView, and that must happen before the adapter is set on it.
        ButterKnife.bind(this);

        memberAdapter = new CachedItemAdapter(getBaseContext());

        gridView.setAdapter(memberAdapter);

        groupId = getIntent().getStringExtra("uin");
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {
                final List<TIMGroupMemberInfo> members = (List<TIMGroupMemberInfo>) o;
                // View updates are posted with runOnUiThread, because Android only allows them on
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<ItemViewCreator> items = new ArrayList<>();
                        // With zero members the loop body never runs, so the grid gets an empty
                        // list and the title is left unchanged.
                        int size = ListUtils.safeSize(members);
                        for (int idx = 0; idx < size; idx++) {
                            items.add(new AvaAdapter(members.get(idx).getUser()));

                            setTitle(getString(R.string.chat_info, size));
                        }
                        memberAdapter.setItems(items);
                    }
                });
            }
        });
    }
}
