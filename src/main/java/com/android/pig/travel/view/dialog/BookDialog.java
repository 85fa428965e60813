/*
 * Bottom sheet for booking a journey: a bind method copies journey fields into a BookInfo and
 * shows the cover, the title and one tag per price package. The user then picks a package, a guest
 * count and a date range. The date row only opens the calendar chooser on the current activity,
 * and dates reach this dialog only through setDateRange. Each change calls updatePrice, which
 * shows a total once a package and a start date both exist. The next button checks those two and
 * opens BookOrderActivity with the whole BookInfo. setOptions must come before a bind call to
 * affect the default selection.
 */
package com.android.pig.travel.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.BookOrderActivity;
import com.android.pig.travel.module.BookInfo;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.CommonNumberView;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyPriceItem;

import java.util.List;
import java.util.Set;

/**
 * 线路预订dialog
 */
public final class BookDialog extends BaseBottomDialog {
    private ImageView coverView;
    private TextView titleView;
    private TagFlowLayout tagLayout;
    private CommonListItem timeView;
    private CommonNumberView numberView;
    private TextView priceView;

    /**
     * Collects everything the order screen needs. Every listener writes to this field, and reset
     * replaces the object, so the listeners reach it through the field rather than through a
     * captured copy.
     */
    private BookInfo bookInfo = new BookInfo();
    /**
     * Stays null unless setOptions is called; while null, a list with several price items gets no
     * default selection.
     */
    private Options options;
    /**
     * Set by the bind methods; the tag positions reported by the flow layout index into this list.
     */
    private List<JourneyPriceItem> priceItems;

    public BookDialog(Context context) {
        super(context);

        View contentView = getContentView();
        coverView = contentView.findViewById(R.id.iv_cover);
        titleView = contentView.findViewById(R.id.tv_title);
        tagLayout = contentView.findViewById(R.id.tag_container);
        timeView = contentView.findViewById(R.id.time_view);
        numberView = contentView.findViewById(R.id.number_view);
        // At most one price package can be chosen at a time.
        tagLayout.setMaxSelectCount(1);
        priceView = contentView.findViewById(R.id.tv_price);

        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity activity = BaseActivity.getCurrent();
                List<JourneyPriceItem> priceItems = BookDialog.this.priceItems;

                // The calendar chooser gets a day-based flag when the first price item's unit
                // contains a fixed character; with no price items it gets false.
                boolean isDays = false;
                if (!ListUtils.isListEmpty(priceItems)) {
                    String unit = priceItems.get(0).unit;
                    if (!TextUtils.isEmpty(unit) && unit.contains("\u5929")) {
                        isDays = true;
                    }
                }
                Navigator.openCalendarChooser(activity, isDays);
            }
        });

        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPositionSet) {
                // Positions past the end of priceItems are skipped. If the set holds several
                // positions, the last one iterated wins. An empty set clears the chosen item.
                if (selectPositionSet.isEmpty()) {
                    bookInfo.selectedPriceItem = null;
                }
                for (int pos : selectPositionSet) {
                    if (priceItems != null && priceItems.size() > pos) {
                        bookInfo.selectedPriceItem = priceItems.get(pos);
                        updatePrice(bookInfo);
                    }
                }
            }
        });

        numberView.setOnNumberChangeListener(new CommonNumberView.OnNumberChangeListener() {
            @Override
            public void onNumberChanged(int number) {
                // Every guest-count change recomputes the total, which only appears once a price
                // item and a start date are both set.
                bookInfo.guestNumber = number;
                updatePrice(bookInfo);
            }
        });

        // Starts at one guest, the same default that reset restores.
        bookInfo.guestNumber = 1;

        contentView.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: a missing price item is reported before a missing date,
                // and either one stops here without opening the order screen.
                if (bookInfo != null) {
                    if (bookInfo.selectedPriceItem == null) {
                        ToastUtils.showAppToast("\u8bf7\u9009\u62e9\u5957\u9910");
                        return;
                    }
                    if (bookInfo.startTime <= 0) {
                        ToastUtils.showAppToast("\u8bf7\u9009\u62e9\u65e5\u671f");
                        return;
                    }
                    // The order screen receives the whole BookInfo under the key book_info.
                    Activity activity = BaseActivity.getCurrent();
                    Intent intent = new Intent(activity, BookOrderActivity.class);
                    intent.putExtra("book_info", bookInfo);
                    activity.startActivity(intent);
                    // Closes without the slide animation while the order screen opens, then clears
                    // the flag so later dismissals animate again.
                    setSkipAnimation(true);
                    dismiss();
                    setSkipAnimation(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_order_book;
    }

    @Override
    protected View findSlideView(View contentView) {
        return contentView.findViewById(R.id.main_view);
    }

    @Override
    protected int getDialogHeight() {
        // Leaves 120dp above the dialog; for example, a 1920px screen at 3 pixels per dp gives
        // 1920 - 360 = 1560px.
        return ScreenUtils.screenHeight() - ScreenUtils.dpToPx(120);
    }

    /**
     * 绑定线路信息
     */
    public void bindDetail(JourneyDetail detail) {
        // A null detail leaves everything unchanged, and detail.guide must be non-null. The cover
        // is the first image url; with no images, imageUrl keeps whatever value it had before.
        if (detail != null) {
            bookInfo.guideId = detail.guide.id;
            bookInfo.journeyId = detail.id;
            bookInfo.depositPercent = detail.depositPercent;
            if (!ListUtils.isListEmpty(detail.imgUrls)) {
                bookInfo.imageUrl = detail.imgUrls.get(0);
            }
            bookInfo.name = detail.name;
            bookInfo.typeName = detail.typeName;
            bookInfo.address = detail.address;

            priceItems = JourneyHelper.extractPriceItems(detail);

            loadCover(bookInfo.imageUrl);
            showTitle(bookInfo.name);
            showPriceTags(priceItems);
        }
    }

    /**
     * 绑定线路信息，封面和名称取自指定的线路
     */
    public void bindJourney(Journey item, JourneyDetail detail) {
        // Identity, cover, name and type come from the list item, while guide, deposit share,
        // address and prices come from detail; if either argument is null, nothing happens.
        if (item != null && detail != null) {
            bookInfo.guideId = detail.guide.id;
            bookInfo.journeyId = item.id;
            bookInfo.depositPercent = detail.depositPercent;
            bookInfo.imageUrl = item.imgUrl;
            bookInfo.name = item.name;
            bookInfo.typeName = item.typeName;
            bookInfo.address = detail.address;

            priceItems = JourneyHelper.extractPriceItems(detail);

            loadCover(bookInfo.imageUrl);
            showTitle(bookInfo.name);
            showPriceTags(priceItems);
        }
    }

    private void loadCover(String coverUrl) {
        // Requests a square thumbnail whose side is the layout dimension in pixels.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.book_order_image_size);
        String imgUrl = ImageUtils.buildThumbnailUrl(coverUrl, size, size);
        ImageUtils.displayImage(coverView, imgUrl);
    }

    private void showTitle(String title) {
        titleView.setText(title);
    }

    private void showPriceTags(List<JourneyPriceItem> priceItemList) {
        // A null list leaves the current tags and selection as they were.
        if (priceItemList != null) {
            com.colin.library.flowlayout.TagAdapter<JourneyPriceItem> adapter = new com.colin.library.flowlayout.TagAdapter<JourneyPriceItem>(priceItemList) {
                @Override
                public View getView(FlowLayout parent, JourneyPriceItem item) {
                    // Inflated against the content view to get layout params but not attached to
                    // it; the flow layout adds the view itself.
                    TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_book_tag_view, (ViewGroup) getContentView(), false);
                    tagView.setText(item.name);
                    return tagView;
                }
            };

            tagLayout.setAdapter(adapter);

            // With one package, it is selected, locked and priced at once. Otherwise the tags stay
            // selectable, and the first is preselected only when options were set and enabled; an
            // empty list selects nothing.
            if (priceItemList.size() == 1) {
                adapter.setSelectedList(new int[]{0});
                tagLayout.setSelectable(false);
                bookInfo.selectedPriceItem = priceItemList.get(0);
                updatePrice(bookInfo);
            }else {
                tagLayout.setSelectable(true);
                if (priceItemList.size() > 0 && options != null && options.enabled) {
                    adapter.setSelectedList(new int[]{0});
                    bookInfo.selectedPriceItem = priceItemList.get(0);
                    updatePrice(bookInfo);
                }
            }
        }
    }

    public void reset() {
        // Replacing the object drops every bound field, date and selection, so a price item and
        // dates must be chosen again before the next button passes its checks. priceItems and the
        // tag layout are left as they were.
        bookInfo = new BookInfo();
        bookInfo.guestNumber = 1;
        numberView.setNumber(1);
        // Puts the placeholder title back in place of the date range.
        timeView.setTitle(getContext().getResources().getString(R.string.create_order_choose_time_title));
    }

    /**
     * 选择的时间范围
     */
    public void setDateRange(long startTime, long endTime) {
        bookInfo.startTime = startTime;
        bookInfo.endTime = endTime;

        String startDate = "";
        String endDate = "";

        // A non-positive time gives an empty string. If either side is empty only the start text
        // is shown: a start with end 0 shows just the start date, and both 0 clear the title.
        if (startTime > 0) {
            startDate = DateUtils.formatDate(startTime, DateUtils.CHINESE_DATE_FORMAT.get());
        }

        if (endTime > 0) {
            endDate = DateUtils.formatDate(endTime, DateUtils.CHINESE_DATE_FORMAT.get());
        }

        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            timeView.setTitle(startDate);
        } else {
            timeView.setTitle(startDate + "-" + endDate);
        }

        // The dates are stored before recalculating, so a date change reprices the current
        // selection.
        updatePrice(bookInfo);
    }

    private void updatePrice(BookInfo bookInfo) {
        // The parameter shadows the field. This needs a price item and a positive start time; a
        // total of zero or less leaves both the text and the stored totalPrice unchanged.
        if (bookInfo != null && bookInfo.selectedPriceItem != null && bookInfo.startTime > 0) {
            float totalPrice = JourneyHelper.calculateTotalPrice(bookInfo.selectedPriceItem.price.floatValue(), bookInfo.guestNumber, bookInfo.startTime, bookInfo.endTime, bookInfo.selectedPriceItem.unit);
            if (totalPrice > 0) {
                priceView.setText(getContext().getResources().getString(R.string.price_yuan, StringUtils.formatFloat(totalPrice)));
                bookInfo.totalPrice = totalPrice;
            }
        }
    }

    /**
     * 直接设置价格，不走计算流程
     */
    public void showPrice(float price) {
        // Skips the calculation entirely; a non-positive price is ignored.
        if (bookInfo != null && price > 0) {
            bookInfo.totalPrice = price;
            priceView.setText(getContext().getResources().getString(R.string.price_yuan, StringUtils.formatFloat(price)));
        }
    }

    public void setRemark(String remark) {
        if (bookInfo != null) {
            bookInfo.remark = remark;
        }
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public static final class Options {
        /**
         * Defaults to true and has no setter, so passing any Options instance turns on the
         * first-item preselect.
         */
        private boolean enabled = true;
    }
}
