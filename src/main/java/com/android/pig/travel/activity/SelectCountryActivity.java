/*
 * Shows countries in a fully expanded ExpandableListView and returns the tapped country's name,
 * code and id with result code 166. Group header clicks are consumed, so groups cannot be
 * collapsed, and the child divider uses the divid_color resource.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CountryAdapter;
import com.android.pig.travel.module.CountryInfo;

public class SelectCountryActivity extends BaseActivity {

    CountryAdapter countryAdapter = null;
    @BindView(R.id.list_view)
    ExpandableListView listView;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_country);
        ButterKnife.bind(this);
        countryAdapter = new CountryAdapter(context);
        listView.setChildDivider(new ColorDrawable(getResources().getColor(R.color.divid_color)));
        listView.setAdapter(countryAdapter);
        // No group indicator is drawn, because groups are always expanded.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group and child positions map to a CountryInfo through the adapter.
                CountryInfo country = countryAdapter.getCountryInfo(groupPosition, childPosition);
                Intent data = new Intent();
                data.putExtra("select_country_name", country.getName());
                data.putExtra("select_country_code", country.getCode());
                data.putExtra("select_country_id", country.getId());
                // 166 is a custom result code that callers must match, not RESULT_OK.
                setResult(166, data);
                finish();
                return false;
            }
        });

        // Expands every group at start, and the group click listener returns true to consume
        // header taps so the groups stay open.
        for (int groupPosition = 0; groupPosition < countryAdapter.getGroupCount(); groupPosition++) {
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
            listView.expandGroup(groupPosition);
        }

    }
}
