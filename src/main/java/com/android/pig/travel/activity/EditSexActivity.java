/*
 * Shows three sex options in a list and returns the one tapped. The current user's sex value
 * decides which option starts selected. A tap on a different row moves the selection mark to that
 * row, stores the row index in selectedSex and finishes at once through returnSelectedSex, which
 * reads the sex value back from the item at that index.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.SexSelectView;
import com.android.pig.travel.manager.UserSession;
import com.obririx.api.business.protobuf.SEX;

import java.util.ArrayList;
import java.util.List;

public class EditSexActivity extends BaseActivity {

    @BindView(R.id.list_view) ListView listView;

    CachedItemAdapter adapter;
    /**
     * Holds -1 until initViews copies the session user's sex into it; after a tap it holds the
     * tapped row index.
     */
    private int selectedSex = -1;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_sex);
        // The bind has to follow setContentView so that listView can be found in the layout.
        ButterKnife.bind(this);
        adapter = new CachedItemAdapter(context);
        List<ItemViewCreator> items = new ArrayList<>();

        selectedSex = UserSession.getInstance().getUser().sex;

        // Rows are added in this order, so rows 0, 1 and 2 carry SERECT, MAN and WOMAN.
        items.add(new SexSelectView(SEX.SERECT.getValue(), selectedSex == SEX.SERECT.getValue()));
        items.add(new SexSelectView(SEX.MAN.getValue(), selectedSex == SEX.MAN.getValue()));
        items.add(new SexSelectView(SEX.WOMAN.getValue(), selectedSex == SEX.WOMAN.getValue()));

        adapter.setItems(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap whose index equals selectedSex is ignored, and the activity stays open.
                if (selectedSex != position) {
                    for (int index = 0; index < adapter.getCount(); index++) {
                        SexSelectView item = (SexSelectView) adapter.getItemAt(index);
                        item.setSelected(index == position);
                    }
                    selectedSex = position;

                    returnSelectedSex();
                }
            }
        });
    }

    public final void returnSelectedSex() {
        // The result carries the value stored in the item rather than selectedSex itself, and uses
        // result code 159.
        SexSelectView view = (SexSelectView) adapter.getItemAt(selectedSex);
        Intent intent = new Intent();
        intent.putExtra("key_user_sex", view.getSex());
        setResult(159, intent);
        finish();
    }

}
