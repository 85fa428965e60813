/*
 * Shows a paged list of income bills that can be filtered by month. initViews wires the reset
 * control and a year-month picker built on first use, then makes the first request itself, since
 * shouldLoadOnStart returns false. Every request goes through the one BillListApi presenter, and
 * its replies arrive in billCallback. Choosing a month or resetting sets isReloading, so the next
 * successful reply clears the adapter before adding rows; billCallback clears the flag afterwards.
 * The header title and the income and withdrawal totals are rewritten only when the presenter
 * reports the first page.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BillAdapter;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.ItemSpacingDecoration;
import com.android.pig.travel.auth.callback.BillListCallback;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.BillListApi;
import com.bigkoo.pickerview.TimePickerView;
import com.obririx.api.business.protobuf.BillListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeListActivity extends BaseRecyclerActivity {

    private TimePickerView datePicker;
    /**
     * This single presenter is also handed to the base class by createPresenter, so the filter and
     * page set here are the ones used by loadData and onRetry.
     */
    BillListApi presenter = new BillListApi();
    private BillAdapter adapter;
    /**
     * Set before a fresh query so the next successful reply replaces the list instead of appending
     * to it; it is cleared at the end of every onSuccess, even when the response is null.
     */
    boolean isReloading = false;

    /**
     * Month picked in the date picker, or null when no month filter is active; first-page replies
     * read it to choose the header title.
     */
    Calendar selectedDate = null;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setToolbarTitle("收入明细");
        setRightTextRes(R.string.reset);
        // Clears the month filter and reloads; dropping selectedDate makes the next first-page
        // reply show the default title.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDate = null;
                isReloading = true;
                presenter.resetFilter();
                presenter.requestBills();
            }
        });

        ((ImageView) findViewById(R.id.iv_date_filter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on the first tap and reused on later taps.
                if (datePicker == null) {
                    datePicker = new TimePickerView.Builder(TradeListActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // Filter on the whole selected month, times in seconds
                            Calendar start = Calendar.getInstance();
                            start.setTime(date);
                            // The range starts at midnight on day 1 of the chosen month.
                            start.set(Calendar.DAY_OF_MONTH, 1);
                            start.set(Calendar.HOUR_OF_DAY, 0);
                            start.set(Calendar.MINUTE, 0);
                            start.set(Calendar.SECOND, 0);
                            start.set(Calendar.MILLISECOND, 0);

                            selectedDate = Calendar.getInstance();
                            selectedDate.setTime(date);

                            // The raw offset leaves out daylight saving; for a zone at UTC+8 it is
                            // 28800000 ms, sent as 28800 seconds.
                            long offset = TimeZone.getDefault().getRawOffset() / 1000;
                            long startTime = start.getTimeInMillis() / 1000;

                            // Adding one month to the start gives an exclusive end, so choosing
                            // March covers March 1 00:00 up to April 1 00:00 local time, and
                            // December rolls over into January of the next year.
                            start.add(Calendar.MONTH, 1);
                            long endTime = start.getTimeInMillis() / 1000;

                            presenter.setFilter(startTime, endTime, offset);
                            // The page is reset so the filtered query starts again from the first
                            // page rather than continuing the old paging.
                            presenter.resetPage();
                            isReloading = true;

                            presenter.requestBills();
                        }
                    }).setType(TimePickerView.Type.YEAR_MONTH).build();
                }
                datePicker.show();
            }
        });

        incomeText = findViewById(R.id.tv_income);
        withdrawText = findViewById(R.id.tv_with_draw);
        titleText = findViewById(R.id.tv_title);

        presenter.requestBills();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        adapter = new BillAdapter(this);
        return adapter;
    }

    @Override
    protected final RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemSpacingDecoration();
    }

    /**
     * Hook for the base class; it requests with whatever filter and page the presenter holds at
     * that moment.
     */
    @Override
    protected final void loadData() {
        presenter.requestBills();
    }

    @Override
    protected final BaseHandler createPresenter() {
        return presenter;
    }

    @Override
    protected final BaseView createModel() {
        return billCallback;
    }

    /**
     * Receives the presenter's replies; whether the presenter is on its first page decides between
     * the full-screen loading and error views and the load-more footer.
     */
    private BillListCallback billCallback = new BillListCallback() {
        @Override
        public void onSuccess(BillListResponse response) {
            hideLoadingView();
            hideError();
            if (response != null) {
                if (presenter.isFirstPage()) {
                    if (selectedDate != null){
                        int year = selectedDate.get(Calendar.YEAR);
                        int month = selectedDate.get(Calendar.MONTH) + 1;
                        String title = getResources().getString(R.string.calendar_chooser_month_title, year, month);
                        titleText.setText(title);
                    } else {
                        titleText.setText(R.string.default_bill_title);
                    }
                    incomeText.setText(getResources().getString(R.string.income, response.incomeAmount));
                    withdrawText.setText(getResources().getString(R.string.with_draw, response.withdrawAmount));
                }
                if (isReloading) {
                    adapter.clear();
                }
                // A missing hasNext flag counts as no further pages, so load-more stops.
                boolean hasMore = (response.hasNext != null && response.hasNext);
                adapter.addAll(response.bill);
                getLoadMoreContainer().loadMoreFinish(false, hasMore);
                refresh();
            }
            isReloading = false;
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            // Only first-page requests show the full-screen loading view; later pages rely on the
            // load-more footer.
            if (presenter.isFirstPage()) {
                showLoadingView();
            }
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingView();
            // A first-page failure replaces the content with an error page, while a later-page
            // failure only marks the footer as failed, so the rows already loaded stay visible.
            if (presenter.isFirstPage()) {
                showErrorPage(code, msg);
            } else {
                getLoadMoreContainer().loadMoreError();
            }
        }
    };

    private TextView incomeText;
    private TextView withdrawText;
    private TextView titleText;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public final boolean shouldLoadOnStart() {
        // False because initViews already makes the first request.
        return false;
    }

    /**
     * Runs on an EventBus background thread and requests again with the current filter and page.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRetry(ClearHistoryEvent event) {
        presenter.requestBills();
    }

}
