/*
 * Edits a list of languages with skill levels for an itinerary item, keeping a LanguageModel list
 * and a display adapter in step. initViews builds the list with a header tip and an add-button
 * footer, then parses the item's stored JSON into both collections. AddLanguageClickListener opens
 * the add screen, onActivityResult appends what it returns, the delete callback removes entries,
 * and SaveClickListener serializes the languages list for saving.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.ServiceAreaAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.module.NameValue;
import com.android.pig.travel.module.json.LanguageModel;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends EditUserIntoItemActivity {

    ServiceAreaAdapter adapter;
    /**
     * Entries in languages and rows in adapter are appended and removed together, so index i in
     * one matches index i in the other; the delete callback relies on this.
     */
    List<LanguageModel> languages = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_service_area;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setToolbarTitleRes(R.string.activity_language_title);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        adapter = new ServiceAreaAdapter(this);
        adapter.setListener(new ServiceAreaAdapter.DeleteListener() {
            @Override
            public final void onItemDelete(int position) {
                // The same position is removed from both collections so the saved JSON matches the
                // rows the user sees.
                adapter.removeAt(position);
                languages.remove(position);
            }
        });

        // Wrapping the adapter places a header tip above the language rows and a footer with the
        // add button below them.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_service_area_footer, recyclerView, false);
        Button btnAdd = footerView.findViewById(R.id.btn_add);
        btnAdd.setText(R.string.label_add_language);
        btnAdd.setOnClickListener(new AddLanguageClickListener(this));
        loadMoreAdapter.addFooterView(footerView);
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_service_area_header, recyclerView, false);
        TextView tvTips = headerView.findViewById(R.id.tv_tips);
        tvTips.setText(R.string.label_language_tips);
        loadMoreAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(loadMoreAdapter);

        setRightTextRes(R.string.save);
        setLeftClickListener(new SaveClickListener(this));

        // When an item is being edited, its value is read as a JSON array of LanguageModel; a null
        // or empty result leaves both collections empty.
        if (itineraryItem != null) {
            Gson gson = new Gson();
            List<LanguageModel> languageList = gson.fromJson(itineraryItem.value, new TypeToken<List<LanguageModel>>() {
            }.getType());
            if (languageList != null && languageList.size() > 0) {
                for (LanguageModel language : languageList) {
                    // Stored entries without a level fall back to level "2"
                    if (TextUtils.isEmpty(language.getLevel())) {
                        language.setLevel("2");
                    }
                    languages.add(language);
                    // The row shows the level converted to text, while languages keeps the raw
                    // level code for saving.
                    adapter.add(new NameValue(language.getName(), CommonUtils.getSkillLevelText(language.getLevel())));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 214 is the request code used when opening AddLanguageActivity
        if (resultCode == RESULT_OK && requestCode == 214) {
            String newLanguage = data.getStringExtra("language_name");
            String level = data.getStringExtra("language_level");
            // The returned level is kept raw in languages and as display text in the adapter,
            // appended at the end of both so their indices stay aligned.
            adapter.add(new NameValue(newLanguage, CommonUtils.getSkillLevelText(level)));
            languages.add(new LanguageModel(newLanguage, level));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
