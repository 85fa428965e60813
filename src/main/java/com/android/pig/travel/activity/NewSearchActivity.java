/*
 * Runs a search screen where typed text, a recommended item or a past search each start a
 * destination lookup. The result opens a detail page, a destination URL or a keyword search URL,
 * and then the screen closes. initViews wires the views, registers recommendCallback with the
 * RecommendSearchPresenter instance and requests recommendations; onDestroy removes that listener.
 * When recommendations arrive, the list gets an adapter of recommendation sections and, if any are
 * stored, a history header built from the '&'-joined "recent_search" setting. Within this class,
 * only the editor action writes that setting.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.listview.SearchHistoryAdapter;
import com.android.pig.travel.auth.callback.DestinationCallback;
import com.android.pig.travel.auth.callback.SearchRecommendCallback;
import com.android.pig.travel.request.DestinationSearchPresenter;
import com.android.pig.travel.request.RecommendSearchPresenter;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.SearchHistoryHeader;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.SearchRecommendData;
import com.obririx.api.business.protobuf.SearchRecommendation;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchActivity extends BaseActivity {

    /**
     * Gets the recommendation adapter once it loads; the history header, when there is one, is
     * added as its header view.
     */
    ListView searchHistoryList;

    /**
     * Visible only while the search box holds text; tapping it empties the box.
     */
    ImageButton deleteContentBtn;

    EditText searchArea;

    private TextView cancelBtn;

    /**
     * Stays null until recommendations load with a non-empty stored history.
     */
    SearchHistoryHeader searchHistoryHeader;

    // The presenter holds its listeners weakly: the running search's callback is kept here, so a
    // garbage collection before the answer does not drop it.
    private DestinationCallback searchCallback;

    /**
     * recommendCallback is already assigned here, because field initializers run when the activity
     * is constructed, before this method is called.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before the findViewById lookups below, or they find nothing.
        setContentView(R.layout.activity_search_new);
        searchHistoryList = findViewById(R.id.search_history_list);
        deleteContentBtn = findViewById(R.id.delete_content_btn);
        searchArea = findViewById(R.id.search_area);
        // Every editor action is handled the same way, whatever its action id. Of a key event,
        // only the key down is handled.
        searchArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A null event comes from an IME action such as a search key; any key event other
                // than the down, such as the up, is consumed so one press never searches twice.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Blank text does nothing, but the method still returns true, so the action is
                // consumed.
                if (!TextUtils.isEmpty(textView.getText())) {
                    String text = textView.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Recent searches are kept as one '&'-separated string
                        String recentSearch = AppSettingStore.getString("recent_search", "");
                        // A term is appended only when no stored entry equals it as a whole.
                        // A term holding '&' is saved as is and comes back as
                        // several entries when split.
                        if (!TextUtils.isEmpty(recentSearch)
                                && !Arrays.asList(recentSearch.split("&")).contains(text)) {
                            AppSettingStore.saveString("recent_search", recentSearch + "&" + text);
                        } else if (TextUtils.isEmpty(recentSearch)) {
                            // Reached only when nothing is stored, so the first term has no
                            // leading separator. When a stored entry already equals the term,
                            // neither branch runs and the string is unchanged. Example: with "a&b"
                            // stored, typing "b" saves nothing and typing "c" saves "a&b&c".
                            AppSettingStore.saveString("recent_search", text);
                        }

                    }
                    final String keyword = text;
                    // Each search builds a new presenter, and searchCallback is pointed at the
                    // newest callback.
                    final DestinationSearchPresenter destinationSearchPresenter = new DestinationSearchPresenter();
                    destinationSearchPresenter.addListener(searchCallback = new DestinationCallback() {
                        @Override
                        public void onRequestStart(Cmd cmd, Message reqMsg) {
                            // The dialog shown here is hidden in both onDestinationLoaded and
                            // onError. Any new outcome callback must hide it too.
                            showLoadingDialog();
                        }

                        @Override
                        public void onDestinationLoaded(Destination destination) {
                            hideLoadingDialog();

                            // With no destination returned, the keyword is opened as a generic
                            // "destination" URL, with the same text under all three query keys.
                            if (destination == null) {
                                if (!TextUtils.isEmpty(keyword)) {
                                    RouterUtils.openUrl(context, RouterUtils
                                            .buildUrl("destination", new Pair<String,
                                                            String>("journey_name", keyword),
                                                    new Pair<String, String>("topic_name", keyword),
                                                    new Pair<String, String>("key_search_key_word",
                                                            keyword)));
                                }
                            } else {
                                // hasDetail is a nullable Boolean, so null counts as false and the
                                // route URL built from nameCn and id is used.
                                if (destination.hasDetail != null && destination.hasDetail) {
                                    Navigator.openDestinationDetail(NewSearchActivity.this,
                                            destination);
                                } else {
                                    RouterUtils.openUrl(NewSearchActivity.this, RouterUtils
                                            .buildDestinationUrl(destination.nameCn,
                                                    destination.id), false, 0);
                                }

                            }
                            // The screen closes after every loaded result. onError only hides the
                            // dialog and shows msg, so the screen stays open.
                            finish();
                        }

                        @Override
                        public void onError(int status, String msg) {
                            hideLoadingDialog();
                            ToastUtils.showAppToast(msg);
                        }
                    });
                    // The listener is registered before the request is sent, so no callback from
                    // this request is missed.
                    destinationSearchPresenter.searchDestination(keyword);

                    // Sent right after the request is issued, not when it answers, so every
                    // non-empty submit is counted, including one that later fails. The page and
                    // area labels are fixed; item_name is the typed text.
                    Map<String, String> propertyMap = new HashMap<>();
                    propertyMap.put("page_name", "搜索页");
                    propertyMap.put("area_type", "手动输入搜索");
                    propertyMap.put("item_name", text);
                    AnalyticsTracker.trackEvent(NewSearchActivity.this, propertyMap);
                }
                return true;
            }
        });
        searchArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including the programmatic clear from deleteContentBtn.
                if (TextUtils.isEmpty(charSequence)) {
                    deleteContentBtn.setVisibility(View.GONE);
                } else {
                    deleteContentBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        deleteContentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires onTextChanged with empty text, which hides this button again.
                searchArea.setText("");
            }
        });
        cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The listener is added before the request, so even a quick reply reaches
        // recommendCallback.
        RecommendSearchPresenter.getInstance().addListener(recommendCallback);
        RecommendSearchPresenter.getInstance().requestRecommendSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the addListener in initViews, so the presenter no longer calls back into
        // this destroyed activity.
        RecommendSearchPresenter.getInstance().removeListener(recommendCallback);
    }

    /**
     * Start and error are ignored, so if recommendations fail the list keeps no adapter and no
     * history header is shown, because the header is built only on a successful load.
     */
    private SearchRecommendCallback recommendCallback = new SearchRecommendCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message reqMsg) {
        }

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onSearchRecommendLoaded(SearchRecommendData searchRecommendData) {
            // Each load builds a fresh adapter from searchRecommendationSections and replaces any
            // earlier one.
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(NewSearchActivity.this,
                    searchRecommendData.searchRecommendationSections);
            adapter.setListener(new SearchHistoryAdapter.OnTagClickListener() {
                @Override
                public void onRecommendationClick(
                        SearchRecommendation searchRecommendation, String title, int position) {
                    // A recommendation with an actionUrl opens it directly. Otherwise its name
                    // runs the same destination lookup as a typed search, though it is not added
                    // to recent searches.
                    if (!TextUtils.isEmpty(searchRecommendation.actionUrl)) {
                        RouterUtils.openUrl(context, searchRecommendation.actionUrl, false, 0);
                    } else {
                        final String keyword = searchRecommendation.name;
                        final DestinationSearchPresenter destinationSearchPresenter =
                                new DestinationSearchPresenter();
                        destinationSearchPresenter.addListener(searchCallback = new DestinationCallback() {
                            @Override
                            public void onRequestStart(Cmd cmd, Message reqMsg) {
                                showLoadingDialog();
                            }

                            @Override
                            public void onDestinationLoaded(Destination destination) {
                                hideLoadingDialog();

                                if (destination == null) {
                                    if (!TextUtils.isEmpty(keyword)) {
                                        RouterUtils.openUrl(context, RouterUtils
                                                .buildUrl("destination", new Pair<String,
                                                                String>("journey_name", keyword),
                                                        new Pair<String, String>("topic_name",
                                                                keyword),
                                                        new Pair<String, String>(
                                                                "key_search_key_word", keyword)));
                                    }
                                } else {
                                    if (destination.hasDetail != null && destination.hasDetail) {
                                        Navigator
                                                .openDestinationDetail(NewSearchActivity.this,
                                                        destination);
                                    } else {
                                        RouterUtils.openUrl(NewSearchActivity.this, RouterUtils
                                                .buildDestinationUrl(destination.nameCn,
                                                        destination.id), false, 0);
                                    }
                                }
                                finish();
                            }

                            @Override
                            public void onError(int status, String msg) {
                                hideLoadingDialog();
                                ToastUtils.showAppToast(msg);
                            }
                        });
                        destinationSearchPresenter.searchDestination(keyword);

                    }
                    // Tracked in both branches, using the section title and the position the
                    // adapter reports.
                    AnalyticsTracker.trackSearchItem(context, title, searchRecommendation.name,
                            String.valueOf(position));
                }
            });
            searchHistoryList.setAdapter(adapter);

            // History is rebuilt from storage on each load. split("&") drops trailing empty
            // strings but keeps inner ones, so "a&&b" gives the three entries "a", "", "b".
            List<String> recentSearches = new ArrayList<>();
            String recentSearch = AppSettingStore.getString("recent_search", "");
            if (!TextUtils.isEmpty(recentSearch)) {
                String[] searchArray = recentSearch.split("&");
                for (int i = 0; i < searchArray.length; i++) {
                    recentSearches.add(searchArray[i]);
                }
            }
            if (recentSearches.size() > 0) {
                searchHistoryHeader = new SearchHistoryHeader(NewSearchActivity.this);
                searchHistoryHeader.setTags(recentSearches);
                searchHistoryHeader.setClearListener(new SearchHistoryHeader.ClearListener() {
                    @Override
                    public void onHistoryCleared() {
                        // This only detaches the header from the list; the stored "recent_search"
                        // string is not touched here.
                        searchHistoryList.removeHeaderView(searchHistoryHeader);
                    }
                });
                searchHistoryHeader
                        .setTagClickListener(new SearchHistoryHeader.TagClickListener() {
                            @Override
                            public void onTagClick(String text, int position) {
                                // A tapped history tag runs the same lookup as a typed search and
                                // leaves the stored history as it is.
                                final String keyword = text;
                                final DestinationSearchPresenter destinationSearchPresenter =
                                        new DestinationSearchPresenter();
                                destinationSearchPresenter.addListener(searchCallback = new DestinationCallback() {
                                    @Override
                                    public void onRequestStart(Cmd cmd, Message reqMsg) {
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public void onDestinationLoaded(Destination destination) {
                                        hideLoadingDialog();

                                        if (destination == null) {
                                            if (!TextUtils.isEmpty(keyword)) {
                                                RouterUtils.openUrl(context, RouterUtils
                                                        .buildUrl("destination",
                                                                new Pair<String,
                                                                        String>("journey_name",
                                                                        keyword),
                                                                new Pair<String,
                                                                        String>("topic_name",
                                                                        keyword),
                                                                new Pair<String,
                                                                        String>("key_search_key_word",
                                                                        keyword)));
                                            }
                                        } else {
                                            if (destination.hasDetail != null && destination
                                                    .hasDetail) {
                                                Navigator
                                                        .openDestinationDetail(NewSearchActivity
                                                                .this, destination);
                                            } else {
                                                RouterUtils.openUrl(NewSearchActivity.this, RouterUtils
                                                        .buildDestinationUrl(destination.nameCn,
                                                                destination.id), false, 0);
                                            }

                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onError(int status, String msg) {
                                        hideLoadingDialog();
                                        ToastUtils.showAppToast(msg);
                                    }
                                });
                                destinationSearchPresenter.searchDestination(keyword);

                                // Logged with a fixed section label instead of an adapter title,
                                // plus the tag's position.
                                AnalyticsTracker
                                        .trackSearchItem(context, "历史记录", text,
                                                String.valueOf(position));
                            }
                        });
                // Added as a list header, so it scrolls together with the recommendation sections.
                searchHistoryList.addHeaderView(searchHistoryHeader);
            }
        }
    };
}
