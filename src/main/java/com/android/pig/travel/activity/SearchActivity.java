/*
 * Shows a two-pane destination picker with a search box. subOnCreate wires the text field,
 * registers a callback with DestinationDataManager and asks it to refresh. When all destinations
 * arrive, onAllDestinations fills the left list with category names and the right list with the
 * sections of the selected category. For a logged-in user the first category is rebuilt with a
 * recent-destinations section in front. The search button and the keyboard action both lead to
 * goSearch, while an empty box turns the button into a cancel that closes the activity.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.callback.AllDestinationsCallback;
import com.android.pig.travel.engine.DestinationDataManager;
import com.android.pig.travel.adapter.ContinentAdapter;
import com.android.pig.travel.adapter.CountryAdapter;
import com.android.pig.travel.manager.account.AccountState;
import com.android.pig.travel.db.RecentDestinationDao;
import com.android.pig.travel.util.SearchNavigator;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationCategory;
import com.obririx.api.business.protobuf.DestinationSection;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @InjectView(R.id.search_area)
    EditText searchArea;
    @InjectView(R.id.search_btn)
    TextView searchBtn; // Change string

    @InjectView(R.id.search_continent_list_view)
    ListView mContinentListView;
    @InjectView(R.id.search_country_list_view)
    ListView mCountryListView;

    private ContinentAdapter mContinentAdapter;
    private CountryAdapter mCountryAdapter;

    /**
     * Holds one category per left-list row, in the same order as the names given to
     * mContinentAdapter, so a row position indexes it directly. It starts empty and is replaced on
     * every successful load.
     */
    private List<DestinationCategory> mSectionDataList = new ArrayList<DestinationCategory>();

    private AllDestinationsCallback mCallback = new AllDestinationsCallback() {
        @Override
        public void onPreRequest(Cmd cmd, Message msg) {
        }

        @Override
        public void onRequestFailed(int errorCode, String failedMsg) {
        }

        @Override
        public void onAllDestinations(AllDestinations destinations) {
            // A null, missing or empty category list leaves both lists as they were. The size
            // check also keeps get(0) below in range.
            if (destinations != null && destinations.categories != null && destinations.categories.size() > 0) {
                /**
                 * 得到最近访问列表
                 */
                AccountState.refresh();
                // A positive user id after refresh counts as logged in. Otherwise the server
                // categories are used unchanged.
                if (AccountState.getUserId() > 0) {
                    mSectionDataList = new ArrayList<DestinationCategory>();
                    for (int i = 0; i < destinations.categories.size(); i++) {
                        // Only index 0 is rebuilt. For example, with categories A, B and C, A gets
                        // the recent section prepended to its own sections while B and C are added
                        // as they came, keeping three entries aligned with the three names.
                        if (i == 0) {
                            List<DestinationSection> sectionList = new ArrayList<DestinationSection>();
                            AccountState.refresh();
                            List<Destination> desList = RecentDestinationDao.getRecentDestinations();
                            DestinationSection fakeRecentSection = new DestinationSection.Builder().destinations(desList)
                                    .name("最近访问")
                                    .build();
                            sectionList.add(fakeRecentSection);
                            sectionList.addAll(destinations.categories.get(0).sections);

                            DestinationCategory category = new DestinationCategory.Builder().name(destinations.categories.get(0).name)
                                            .sections(sectionList)
                                            .build();
                            mSectionDataList.add(category);
                        } else {
                            mSectionDataList.add(destinations.categories.get(i));
                        }
                    }

                    new AllDestinations.Builder()
                            .categories(destinations.categories)
                            .build();
                } else {
                    // This assigns the server's own list object rather than a copy.
                    mSectionDataList = destinations.categories;
                }

                /**
                 * 初始化数据
                 */
                List<String> datas = new ArrayList<String>();
                // Names come from the server categories, not from mSectionDataList. Both have the
                // same length and order, so row positions match.
                for (DestinationCategory category : destinations.categories) {
                    datas.add(category.name);
                }
                mContinentAdapter.setData(datas);
                // Selects the first row and shows its sections, matching what a tap on row 0 does.
                mContinentAdapter.setSelectedPosition(0);
                mCountryAdapter.setData(mSectionDataList.get(0).sections);

            }
        }
    };

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);
        // Non-empty text starts a search. Returning true consumes the editor action even when the
        // text is empty. Of a key event, only the key down is handled.
        searchArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if(!TextUtils.isEmpty(view.getText())) {
                    goSearch(view.getText().toString());
                }

                return true;
            }
        });

        searchArea.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // Empty text labels the button cancel and any text labels it search. clickSearch
                // makes the same empty test to choose between finish and goSearch.
                if(TextUtils.isEmpty(searchArea.getText())) {
                    searchBtn.setText(getString(R.string.cancel));
                } else {
                    searchBtn.setText(getString(R.string.search));
                }
            }
        });

        /**
         * 获取所有目的地信息
         */
        DestinationDataManager.getInstance().addCallback(mCallback);
        // The callback is registered before refresh so that this request's result can reach
        // onAllDestinations. onDestroy removes it again.
        DestinationDataManager.getInstance().refresh();

        /**
         * 设置目的地左边列表
         */
        mContinentAdapter = new ContinentAdapter(SearchActivity.this);
        mContinentListView.setAdapter(mContinentAdapter);
        mContinentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mContinentAdapter.setSelectedPosition(position);
                // Swaps the right list to the tapped category's sections.
                mCountryAdapter.setData(mSectionDataList.get(position).sections);
            }
        });


        /**
         * 设置目的地右边列表
         */
        mCountryAdapter = new CountryAdapter(SearchActivity.this);
        mCountryListView.setAdapter(mCountryAdapter);
    }


    private void goSearch(String s) {
        // The query is passed as typed, without trimming.
        SearchNavigator.toSearchResult(mContext, s);
    }

    @OnClick(R.id.search_btn)
    public void clickSearch() {
        // Mirrors the button label: empty text closes the screen, and any other text starts a
        // search.
        if (TextUtils.isEmpty(searchArea.getText().toString())) {
            finish();
        } else {
            goSearch(searchArea.getText().toString());
        }
    }

    @OnClick(R.id.search_back_btn)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in subOnCreate.
        DestinationDataManager.getInstance().removeCallback(mCallback);
    }
}
