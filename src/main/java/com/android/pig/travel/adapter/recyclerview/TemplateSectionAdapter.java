/*
 * Renders an itinerary form as a two-level RecyclerView. The outer adapter gives each
 * ItinerarySection one row with an optional title and a nested list. A fresh ItemAdapter is built
 * for that nested list on every bind, and it records the section's position. ItemAdapter maps each
 * ItineraryItem to a holder chosen by the item's type, or to the action holder when the item has
 * an action URL. Each holder shows the item's value, text or placeholder and installs click, text
 * or selection handlers. Holders never write into the items; every edit or tap goes out through
 * ValueChangeListener, AvatarClickListener or ItemActionListener, with the section index and the
 * item's position in that section.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.json.ImageJsonModel;
import com.android.pig.travel.module.json.ScheduleValue;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.view.custom.UploadPhotoLayout;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItinerarySection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Outer adapter over sections. The adapter position of a section row becomes the sectionIndex that
 * every nested holder passes to the listeners, so callers can find the edited item as section list
 * index plus item position.
 */
public final class TemplateSectionAdapter extends BaseListAdapter<ItinerarySection> {

    /**
     * The three colors are resolved once in the constructor and shared by every holder. A filled
     * value uses mainTextColor, an empty value on a required item (notNull true) uses redColor,
     * and any other empty value uses thirdTextColor.
     */
    private int mainTextColor;

    private int thirdTextColor;

    private int redColor;

    /**
     * Only AvatarHolder reads this listener; while it is null, avatar row taps do nothing.
     */
    private AvatarClickListener avatarListener;

    /**
     * Read by ScheduleHolder (click and long click) and AddDayHolder; while it is null, those taps
     * are ignored and a schedule long press is not consumed.
     */
    private ItemActionListener itemListener;

    /**
     * Receives every user edit from the nested holders. Each method gets the section index and the
     * item's position within that section, so the implementer decides where the new value is
     * stored. The adapter itself keeps no edited state.
     */
    public interface ValueChangeListener {

        /**
         * content is always a string. It is the chosen option's value for a select, a JSON array
         * of option values for checkboxes, "1" or "0" for a switch, the formatted date or time,
         * the decimal count for a number, or the full current text for text fields.
         */
        void onValueChanged(ItineraryItem itineraryItem, String content, int sectionIndex, int itemIndex);

        /**
         * UploadMultiImageHolder passes the item's stored value string, as it was at bind time, as
         * the third argument.
         */
        void onUploadClick(int sectionIndex, int itemIndex, String absPath);

        /**
         * photoList and position come from the photo layout's tap; value is the item's raw stored
         * value captured at bind time.
         */
        void onImagesChanged(int sectionIndex, int itemIndex, int position, List<String> photoList, String value);

        /**
         * Sent by ActionHolder, and by TextHolder in its action branch, with the item's actionUrl
         * and the item itself.
         */
        void onActionClick(String actionUrl, int sectionIndex, int itemIndex, ItineraryItem action);

        /**
         * Called from UploadImageHolder when its row is tapped; position is the item's index
         * within the section.
         */
        void onItemRemoved(int sectionIndex, int position);
    }

    /**
     * Package-private and may be null; every holder checks it at the moment of the event, not at
     * bind time.
     */
    ValueChangeListener valueListener;

    public interface AvatarClickListener {

        /**
         * layoutPosition is the avatar item's position within its section, not a global adapter
         * position.
         */
        void onAvatarClick(ItineraryItem itineraryItem, int sectionIndex, int layoutPosition);
    }

    public interface ItemActionListener {

        /**
         * Plain tap on a schedule day row; position is the day's index in the section.
         */
        void onScheduleClick(int sectionIndex, int position);

        /**
         * Long press on a schedule day row; the item is passed so the caller can act on it without
         * a lookup.
         */
        void onScheduleLongClick(ItineraryItem item, int sectionIndex, int position);

        /**
         * Tap on the add-day button row; position is that button item's index in the section.
         */
        void onAddDayClick(int sectionIndex, int position);
    }

    /**
     * Colors are looked up here so binds do no resource lookups for them.
     */
    public TemplateSectionAdapter(Context context) {
        super(context);
        redColor = context.getResources().getColor(R.color.app_red);
        mainTextColor = context.getResources().getColor(R.color.main_text_color);
        thirdTextColor = context.getResources().getColor(R.color.three_text_color);
    }

    /**
     * The listener setters can be called before or after binding. The click and text handlers read
     * the field when they fire, so a listener set later still receives events from rows that are
     * already bound.
     */
    public void setValueListener(ValueChangeListener listener) {
        this.valueListener = listener;
    }

    public void setAvatarListener(AvatarClickListener listener) {
        this.avatarListener = listener;
    }

    public void setItemListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_section, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is ignored and the row stays as it was.
        if (holder == null)
            return;

        final ItinerarySection section = getItem(position);
        SectionHolder sectionHolder = (SectionHolder) holder;
        // TextUtils.isEmpty treats null like "", so a section with no title hides the title view
        // entirely.
        if (!TextUtils.isEmpty(section.title)) {
            sectionHolder.titleView.setVisibility(View.VISIBLE);
            sectionHolder.titleView.setText(section.title);
        } else {
            sectionHolder.titleView.setVisibility(View.GONE);
        }
        // The nested adapter is recreated on each bind and captures the current position as its
        // sectionIndex. After sections are inserted or removed, the affected rows must be rebound
        // for their callbacks to report the new index.
        final ItemAdapter adapter = new ItemAdapter(getContext(), position);
        sectionHolder.listView.setAdapter(adapter);
        // Loads this section's items into the new nested adapter.
        adapter.replaceAll(section.itineraryItems);
    }

    private final class SectionHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        RecyclerView listView;

        public SectionHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itinerary_section_title);
            listView = itemView.findViewById(R.id.itinerary_section_list);
            // The layout manager and divider are set once, when the holder is created. Adding the
            // decoration in onBindViewHolder instead would stack another divider on every rebind.
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            listView.addItemDecoration(new BottomDividerDecoration());
        }
    }

    /**
     * Common base for item holders. bind runs on every rebind of a recycled holder, so each
     * implementation must reset all the view state it touches and replace any listeners it
     * installed.
     */
    private abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * itemIndex is the item's position in the section; sectionIndex is the outer row's
         * position.
         */
        public abstract void bind(ItineraryItem itineraryItem, int itemIndex, int sectionIndex);
    }

    /**
     * Nested adapter for one section's items. Its sectionIndex is fixed at construction and
     * forwarded to every holder bind.
     */
    private final class ItemAdapter extends BaseListAdapter<ItineraryItem> {

        private int sectionIndex;

        public ItemAdapter(Context context, int sectionIndex) {
            super(context);
            this.sectionIndex = sectionIndex;
        }

        /**
         * The view type is the integer value of an ItineraryItemType, so onCreateViewHolder can
         * map it back with fromValue. For example, an item of TEXT type with a non-empty actionUrl
         * gets the ACTION value and is drawn by ActionHolder.
         */
        @Override
        public int getItemViewType(int position) {
            ItineraryItem item = getItem(position);
            if (item != null) {
                // items with an action URL are always shown as action rows
                if (!TextUtils.isEmpty(item.actionUrl)) {
                    return ItineraryItemType.ITINERARY_ITEM_TYPE_ACTION.getValue();
                }
                if (item.itineraryItemType != null) {
                    return item.itineraryItemType.getValue();
                }
            }
            // A null item or an item with no type yields 0. That 0 goes through fromValue like any
            // other value, and a result no branch handles ends in an EmptyHolder.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // fromValue can return null for a value with no matching type, which skips straight to
            // the blank fallback holder.
            ItineraryItemType itemType = ItineraryItemType.fromValue(viewType);
            if (itemType != null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());

                if (ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_text, parent, false);
                    return new TextHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_text_multi_line, parent, false);
                    return new TextAreaHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_NUMBER == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_number, parent, false);
                    return new NumberHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_CHECKBOX == itemType) {
                    View view = inflater.inflate(R.layout.item_multi_choice, parent, false);
                    return new CheckboxHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_DATE == itemType
                        || ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME == itemType
                        || ItineraryItemType.ITINERARY_ITEM_TYPE_TIME == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_date, parent, false);
                    return new DateHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_single_choice, parent, false);
                    return new SelectHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_ACTION == itemType) {
                    // Items with an actionUrl always arrive here, whatever their declared type,
                    // because of the override in getItemViewType.
                    View view = inflater.inflate(R.layout.item_text, parent, false);
                    return new ActionHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_UPLOAD_IMG == itemType) {
                    View view = inflater.inflate(R.layout.layout_upload_image, parent, false);
                    return new UploadImageHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_READ_ONLY == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_only_read_text, parent, false);
                    return new ReadOnlyTextHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_UPLOAD_MULTI_IMG == itemType) {
                    View view = inflater.inflate(R.layout.item_template_upload_multi_image, parent, false);
                    return new UploadMultiImageHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_AVATAR == itemType) {
                    View view = inflater.inflate(R.layout.item_avatar, parent, false);
                    return new AvatarHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_SWITCH == itemType) {
                    View view = inflater.inflate(R.layout.item_itinerary_switch, parent, false);
                    return new SwitchHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_TRAVEL_SCHEDULE == itemType) {
                    View view = inflater.inflate(R.layout.item_sechedule, parent, false);
                    return new ScheduleHolder(view);
                } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_BTN_ADD_DAY == itemType) {
                    View view = inflater.inflate(R.layout.item_add_day, parent, false);
                    return new AddDayHolder(view);
                }

            }

            // Unknown types get a bare View in a holder that is not a BaseHolder, so
            // onBindViewHolder never binds it and the row shows nothing.
            return new EmptyHolder(new View(getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null)
                return;

            final ItineraryItem item = getItem(position);
            // Only BaseHolder subclasses are bound; EmptyHolder rows are skipped.
            if (holder instanceof BaseHolder) {
                final BaseHolder baseHolder = (BaseHolder) holder;
                // Any exception thrown in a bind, such as from malformed JSON in value or a
                // missing options list, is printed and swallowed. One bad item leaves its own row
                // partly bound but does not stop the list from rendering.
                try {
                    // position becomes itemIndex; sectionIndex is the one this adapter was built
                    // with.
                    baseHolder.bind(item, position, sectionIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Single-choice item: shows the selected option's title and opens a list dialog of all option
     * titles on tap.
     */
    final class SelectHolder extends BaseHolder {

        TextView titleView;

        TextView notNullView;

        TextView descView;

        public SelectHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descView = itemView.findViewById(R.id.tv_desc);
            notNullView = itemView.findViewById(R.id.iv_not_null);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            // The required marker is always hidden here; a required empty value is signalled by
            // the red description color instead.
            notNullView.setVisibility(View.GONE);
            // Color example: value "" with notNull true gives redColor; value "" with notNull null
            // or false gives thirdTextColor; any non-empty value keeps mainTextColor.
            int color = mainTextColor;
            if (TextUtils.isEmpty(itineraryItem.value)) {
                if (itineraryItem.notNull != null && itineraryItem.notNull)
                    color = redColor;
                else
                    color = thirdTextColor;
            }
            descView.setTextColor(color);

            String content = "";
            // The stored value is matched against option values to show the option's title. For
            // example, value "b" with options ("a","Alpha") and ("b","Beta") shows "Beta".
            if (!TextUtils.isEmpty(itineraryItem.value)) {
                for (ItineraryItemOption option : itineraryItem.itineraryItemOptions) {
                    if (option.value.equals(itineraryItem.value)) {
                        content = option.title;
                        break;
                    }
                }
            }
            // If no option matched, or there was no value, the description falls back to the
            // item's text and then to its placeholder.
            if (TextUtils.isEmpty(content)) {
                if (!TextUtils.isEmpty(itineraryItem.text))
                    content = itineraryItem.text;
                else
                    content = itineraryItem.placeholder;
            }
            descView.setText(content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Titles are collected in option order, so a position tapped in the dialog is
                    // also an index into itineraryItemOptions.
                    List<String> items = new ArrayList<>();
                    for (ItineraryItemOption option : itineraryItem.itineraryItemOptions) {
                        items.add(option.title);
                    }
                    DialogUtils.showListDialog(items.toArray(new String[items.size()]), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The option's value is reported, while its title is what the row
                            // shows.
                            String value = itineraryItem.itineraryItemOptions.get(position).value;
                            // Only the view is updated here; the item's value field stays
                            // unchanged, so a later rebind shows whatever the listener stored.
                            descView.setText(itineraryItem.itineraryItemOptions.get(position).title);
                            if (valueListener != null) {
                                valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                            }
                        }
                    }).show();

                }
            });
        }
    }

    /**
     * Date, time or date-time item: shows the stored string and opens a picker whose mode follows
     * the item's type.
     */
    final class DateHolder extends BaseHolder {

        TextView titleView;

        TextView notNullView;

        TextView descView;

        com.bigkoo.pickerview.TimePickerView pickerView;

        public DateHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descView = itemView.findViewById(R.id.tv_desc);
            notNullView = itemView.findViewById(R.id.iv_not_null);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            notNullView.setVisibility(View.GONE);
            int color = mainTextColor;
            if (TextUtils.isEmpty(itineraryItem.value)) {
                if (itineraryItem.notNull != null && itineraryItem.notNull)
                    color = redColor;
                else
                    color = thirdTextColor;
            }
            descView.setTextColor(color);
            String content;
            // The stored value is shown verbatim and is not reparsed, so it appears exactly as it
            // was saved.
            if (!TextUtils.isEmpty(itineraryItem.value)) {
                content = itineraryItem.value;
            } else {
                content = itineraryItem.placeholder;
            }
            descView.setText(content);

            // YEAR_MONTH_DAY is the starting mode, so a type that matches none of the branches
            // below still opens a date picker.
            com.bigkoo.pickerview.TimePickerView.Type type = com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY;
            if (itineraryItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATE) {
                type = com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY;
            } else if (itineraryItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TIME) {
                type = com.bigkoo.pickerview.TimePickerView.Type.HOURS_MINS;
            } else if (itineraryItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME) {
                type = com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN;
            }

            // A new picker is built on every bind so its callback captures the current item and
            // indexes; the picker from the previous bind is discarded with the old reference.
            pickerView = new com.bigkoo.pickerview.TimePickerView.Builder(getContext(), new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // The output format follows the item type: a short date for DATE, hour and
                    // minute for TIME, date and time for DATETIME.
                    String value = "";
                    if (itineraryItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATE) {
                        value = DateUtils.formatShortDate(date);
                    } else if (itineraryItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TIME) {
                        value = DateUtils.formatHourMinute(date);
                    } else if (itineraryItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME) {
                        value = DateUtils.formatDateTime(date);
                    }
                    // A picked value always switches the text to the main color, replacing a red
                    // or grey placeholder color.
                    descView.setTextColor(mainTextColor);
                    descView.setText(value);
                    if (valueListener != null) {
                        valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                    }
                }
            }).setType(type).build();


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isShowing check stops repeated taps from opening the picker a second
                    // time while it is already open.
                    if (!pickerView.isShowing())
                        pickerView.show();
                }
            });
        }
    }

    /**
     * Multi-choice item drawn as selectable tags. The selection is restored from the stored value
     * and reported back as a JSON array of option values.
     */
    private final class CheckboxHolder extends BaseHolder {

        TagFlowLayout tagLayout;

        public CheckboxHolder(View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.tag_container);
        }

        @Override
        public void bind(final ItineraryItem item, final int itemIndex, final int sectionIndex) {
            // maxLength is reused as the maximum number of selected tags; 1000 is used when it is
            // absent.
            int max = 1000;
            if (item.maxLength != null) {
                max = item.maxLength;
            }
            tagLayout.setMaxSelectCount(max);
            com.colin.library.flowlayout.TagAdapter<ItineraryItemOption> adapter = new com.colin.library.flowlayout.TagAdapter<ItineraryItemOption>(item.itineraryItemOptions) {

                @Override
                public View getView(FlowLayout parent, ItineraryItemOption itineraryItemOption) {
                    // Each tag is inflated against tagLayout for layout params but not attached;
                    // the flow layout adds it.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_book_tag_view, tagLayout, false);
                    tv.setText(itineraryItemOption.title);
                    return tv;
                }
            };

            // When value is empty, the preselection comes from the options' own selected flags.
            // Otherwise value is parsed as a JSON string list, and each option whose value appears
            // in it is selected. For example, value ["x","z"] with option values x, y, z selects
            // indexes 0 and 2.
            Set<Integer> selectedSet = new HashSet<>();
            if (TextUtils.isEmpty(item.value)) {
                for (int i = 0; i < item.itineraryItemOptions.size(); i++) {
                    ItineraryItemOption option = item.itineraryItemOptions.get(i);
                    if (option.selected != null && option.selected) {
                        selectedSet.add(i);
                    }
                }
            } else {
                List<String> list = JsonUtils.parseStringList(item.value);
                for (int i = 0, n = item.itineraryItemOptions.size(); i < n; i++) {
                    ItineraryItemOption option = item.itineraryItemOptions.get(i);
                    for (String v : list) {
                        if (option.value.equals(v)) {
                            selectedSet.add(i);
                            break;
                        }
                    }
                }
            }
            // The selected list is only set when there is at least one index to select.
            if (selectedSet.size() > 0)
                adapter.setSelectedList(selectedSet);
            // The adapter is handed over after its selection is prepared, so the tags are drawn
            // with the restored selection.
            tagLayout.setAdapter(adapter);

            tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The selected positions are mapped back to option values and serialised with
                    // JsonUtils before being reported.
                    List<String> value = new ArrayList<>();
                    for (int pos : selectPosSet) {
                        value.add(item.itineraryItemOptions.get(pos).value);
                    }
                    String jsonValue = JsonUtils.toJson(value);
                    if (valueListener != null) {
                        valueListener.onValueChanged(item, jsonValue, sectionIndex, itemIndex);
                    }
                }
            });
        }
    }

    /**
     * Counter item with plus and minus buttons that never goes below zero.
     */
    private final class NumberHolder extends BaseHolder {

        TextView titleView;

        TextView numberView;

        ImageButton addButton;

        ImageButton subButton;

        TextView notNullView;

        public NumberHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            numberView = itemView.findViewById(R.id.tv_number);
            addButton = itemView.findViewById(R.id.btn_add);
            subButton = itemView.findViewById(R.id.btn_sub);
            notNullView = itemView.findViewById(R.id.iv_not_null);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            // A value that isDigits rejects (including an empty one) is shown as "0", so the
            // buttons always start from a parseable number.
            if (StringUtils.isDigits(itineraryItem.value)) {
                numberView.setText(itineraryItem.value);
            } else {
                numberView.setText("0");
            }
            // The required marker is visible only when notNull is explicitly true.
            notNullView.setVisibility(itineraryItem.notNull != null && itineraryItem.notNull ? View.VISIBLE : View.GONE);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from the displayed text rather than the item, so repeated
                    // taps build on what is on screen. For example, "3" becomes "4" and "4" is
                    // reported.
                    int number = Integer.valueOf(numberView.getText().toString());
                    number += 1;
                    String value = String.valueOf(number);
                    numberView.setText(value);
                    if (valueListener != null) {
                        valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                    }
                }
            });
            subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number = Integer.valueOf(numberView.getText().toString());
                    // At 0 the minus button does nothing and sends no callback.
                    if (number > 0) {
                        String value = String.valueOf(--number);
                        numberView.setText(value);
                        if (valueListener != null) {
                            valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                        }
                    }
                }
            });
        }
    }

    /**
     * Multi-line free text that reports its full content on every change.
     */
    private final class TextAreaHolder extends BaseHolder {

        TextView titleView;
        EditText editText;
        /**
         * The current watcher is kept so the next bind can detach it before setText. Without that,
         * filling in a recycled view would fire the previous item's watcher, reporting the new
         * text under the old indexes, and watchers would pile up on the EditText.
         */
        TextWatcher textWatcher;

        public TextAreaHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itinerary_text_name);
            editText = itemView.findViewById(R.id.et_input);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            String content = TextUtils.isEmpty(itineraryItem.value) ? "" : itineraryItem.value;
            if (textWatcher != null)
                editText.removeTextChangedListener(textWatcher);
            editText.setText(content);
            // The content variable is reused for the hint; a missing placeholder becomes an empty
            // hint, so a recycled view loses the previous item's hint.
            content = TextUtils.isEmpty(itineraryItem.placeholder) ? "" : itineraryItem.placeholder;
            editText.setHint(content);

            // A missing, zero or negative maxLength falls back to 10000 characters.
            int maxLength = (itineraryItem.maxLength != null && itineraryItem.maxLength > 0) ? itineraryItem.maxLength : 10000;
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A cleared field is reported as "" rather than null.
                    String value = "";
                    if (!TextUtils.isEmpty(s))
                        value = s.toString();

                    if (valueListener != null) {
                        valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The watcher is attached only after setText, so the initial fill does not trigger
            // onValueChanged.
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Single-line text item with an optional unit, a description block and a required marker. When
     * the item has an actionUrl, the edit box is swapped for a tappable text view.
     */
    private final class TextHolder extends BaseHolder {

        TextView titleView;
        TextView unitView;
        View descLayout;
        TextView descView;
        EditText contentEdit;
        TextView notNullView;
        TextView actionView;
        TextWatcher textWatcher;

        public TextHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itinerary_text_name);
            contentEdit = itemView.findViewById(R.id.itinerary_text_content);
            unitView = itemView.findViewById(R.id.itinerary_text_unit);
            descView = itemView.findViewById(R.id.itinerary_text_desc);
            descLayout = itemView.findViewById(R.id.desc_layout);
            notNullView = itemView.findViewById(R.id.iv_not_null);
            actionView = itemView.findViewById(R.id.itinerary_text_action);
        }


        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            // The unit label appears only when the item defines one.
            if (!TextUtils.isEmpty(itineraryItem.unit)) {
                unitView.setVisibility(View.VISIBLE);
                unitView.setText(itineraryItem.unit);
            } else {
                unitView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(itineraryItem.description)) {
                descLayout.setVisibility(View.VISIBLE);
                descView.setText(itineraryItem.description);
            } else {
                descLayout.setVisibility(View.GONE);
            }

            notNullView.setVisibility(itineraryItem.notNull != null && itineraryItem.notNull ? View.VISIBLE : View.GONE);
            // Null-safe copies of value and placeholder, used by both branches below.
            final String value = !TextUtils.isEmpty(itineraryItem.value) ? itineraryItem.value : "";
            final String placeholder = !TextUtils.isEmpty(itineraryItem.placeholder) ? itineraryItem.placeholder : "";
            // In the action branch the value is shown read-only, and a tap reports onActionClick
            // instead of opening an editor.
            if (!TextUtils.isEmpty(itineraryItem.actionUrl)) {
                actionView.setVisibility(View.VISIBLE);
                contentEdit.setVisibility(View.GONE);
                actionView.setText(value);
                actionView.setHint(placeholder);
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (valueListener != null) {
                            valueListener.onActionClick(itineraryItem.actionUrl, sectionIndex, itemIndex, itineraryItem);
                        }
                    }
                });
            } else {
                // Same length rule as the text area: a missing or non-positive maxLength means
                // 10000.
                int maxLength = (itineraryItem.maxLength != null && itineraryItem.maxLength > 0) ? itineraryItem.maxLength : 10000;
                contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                // The previous watcher is detached before setText for the same reason as in
                // TextAreaHolder.
                if (textWatcher != null)
                    contentEdit.removeTextChangedListener(textWatcher);
                contentEdit.setText(value);
                contentEdit.setHint(placeholder);
                actionView.setVisibility(View.GONE);
                contentEdit.setVisibility(View.VISIBLE);
                // The item's inputType string is converted by InputTypeUtils. Plain text is set
                // otherwise, so a recycled view does not keep the previous item's keyboard type.
                if (!TextUtils.isEmpty(itineraryItem.inputType)) {
                    contentEdit.setInputType(InputTypeUtils.toInputType(itineraryItem.inputType));
                } else {
                    contentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The full current text is reported on every keystroke, with "" when the
                        // field is cleared.
                        String value = "";
                        if (!TextUtils.isEmpty(s))
                            value = s.toString();

                        if (valueListener != null) {
                            valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Added after setText, so only user edits, not the bind itself, are reported.
                contentEdit.addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * Plain label for a value that cannot be edited.
     */
    private final class ReadOnlyTextHolder extends BaseHolder {

        TextView textView;

        public ReadOnlyTextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
        }

        @Override
        public void bind(ItineraryItem itineraryItem, int itemIndex, int sectionIndex) {
            // A null value shows as empty, since TextView treats null text as "".
            textView.setText(itineraryItem.value);
        }
    }

    /**
     * Single image item with an optional title. The row shows a thumbnail built from the URL
     * stored in the item's value.
     */
    private final class UploadImageHolder extends BaseHolder {

        ImageView imageView;

        TextView uploadView;

        TextView titleView;

        public UploadImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            uploadView = itemView.findViewById(R.id.tv_upload);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            // The title view is hidden when the item has no title, so recycled rows do not show a
            // stale one.
            if (!TextUtils.isEmpty(itineraryItem.title)) {
                titleView.setText(itineraryItem.title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            // The value is a JSON object with a "url" field. The thumbnail width is the screen
            // width minus 16dp on each side, and the height comes from a fixed dimension. For
            // example, a 1080px-wide screen at density 3 gives 1080 - 48*2 = 984px.
            if (!TextUtils.isEmpty(itineraryItem.value)) {
                try {
                    JSONObject imgInfo = new JSONObject(itineraryItem.value);
                    String url = imgInfo.getString("url");
                    int width = ScreenUtils.screenWidth();
                    width -= ScreenUtils.dp2px(16.0F) * 2;
                    int height = getContext().getResources().getDimensionPixelOffset(R.dimen.upload_image_view_height);
                    String imageUrl = ImageUtils.buildThumbnailUrl(url, width, height);
                    ImageUtils.displayImageWithPlaceholder(getContext(), imageView, imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty value clears the drawable, so a recycled holder does not keep showing
                // the previous item's image.
                imageView.setImageDrawable(null);
            }
            // A tap anywhere on the row reports onItemRemoved with this item's position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (valueListener != null) {
                        valueListener.onItemRemoved(sectionIndex, itemIndex);
                    }
                }
            });
        }
    }

    /**
     * Navigation row for items with an actionUrl: shows a title and a summary, and hands the URL
     * to the listener on tap.
     */
    private final class ActionHolder extends BaseHolder {

        TextView titleView;
        TextView contentView;
        ImageView arrowView;
        TextView starView;

        public ActionHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            starView = itemView.findViewById(R.id.tv_star);
            contentView = itemView.findViewById(R.id.tv_content);
            arrowView = itemView.findViewById(R.id.arrow);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            // The star marker is always hidden; required-but-empty is shown through the red
            // content color.
            starView.setVisibility(View.GONE);
            int color = mainTextColor;
            if (TextUtils.isEmpty(itineraryItem.value)) {
                if (itineraryItem.notNull != null && itineraryItem.notNull)
                    color = redColor;
                else
                    color = thirdTextColor;
            }
            contentView.setTextColor(color);
            // The summary uses text first, then placeholder, then value. For example, text "",
            // placeholder "Choose" and value "abc" shows "Choose" in main color, because the value
            // is not empty.
            String content;
            if (!TextUtils.isEmpty(itineraryItem.text)) {
                content = itineraryItem.text;
            } else if (!TextUtils.isEmpty(itineraryItem.placeholder)) {
                content = itineraryItem.placeholder;
            } else {
                content = itineraryItem.value;
            }
            contentView.setText(content);

            // A disabled item hides the arrow. Its click handler is still installed but ignores
            // taps, which also replaces the previous item's handler on a recycled view.
            final boolean contentDisabled = itineraryItem.disabled != null && itineraryItem.disabled;
            arrowView.setVisibility(contentDisabled ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (valueListener != null && !contentDisabled) {
                        valueListener.onActionClick(itineraryItem.actionUrl, sectionIndex, itemIndex, itineraryItem);
                    }
                }
            });
        }
    }

    /**
     * On/off item stored as the strings "1" and "0".
     */
    private final class SwitchHolder extends BaseHolder {

        TextView titleView;
        SwitchCompat switchView;

        public SwitchHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            switchView = itemView.findViewById(R.id.switch_view);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);
            // Only the exact string "1" counts as on; null or any other value shows the switch
            // off.
            boolean checked = itineraryItem.value != null && itineraryItem.value.equals("1");
            // The listener is removed before setChecked. Otherwise restoring a recycled switch
            // would fire the previous item's listener and report a change the user never made.
            switchView.setOnCheckedChangeListener(null);
            switchView.setChecked(checked);
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each toggle reports "1" or "0" under this item's indexes.
                    String value = isChecked ? "1" : "0";
                    if (valueListener != null) {
                        valueListener.onValueChanged(itineraryItem, value, sectionIndex, itemIndex);
                    }
                }
            });

        }
    }

    /**
     * Avatar item: shows a round-loaded image when a URL is stored, or the item's text otherwise.
     */
    private final class AvatarHolder extends BaseHolder {

        ImageView avatarView;
        TextView titleView;
        TextView contentView;

        /**
         * This field initializer runs once per holder, before the constructor body, and sets the
         * thumbnail edge in pixels for both width and height.
         */
        int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.height_3);

        public AvatarHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            titleView.setText(itineraryItem.title);

            // value holds the image URL. Its presence decides whether the avatar or the text view
            // is shown, and exactly one of them is visible.
            if (!TextUtils.isEmpty(itineraryItem.value)) {
                avatarView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                String url = ImageUtils.buildThumbnailUrl(itineraryItem.value, avatarSize, avatarSize);
                ImageUtils.displayImageWithTransform(getContext(), avatarView, url, R.drawable.default_user_bg);
            } else {
                avatarView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(itineraryItem.text);
            }
            // The color only affects contentView, which is visible only when value is empty, so in
            // practice the text shows red or grey.
            int color = mainTextColor;
            if (TextUtils.isEmpty(itineraryItem.value)) {
                if (itineraryItem.notNull != null && itineraryItem.notNull)
                    color = redColor;
                else
                    color = thirdTextColor;
            }
            contentView.setTextColor(color);
            // Taps go to avatarListener, not valueListener, so avatar changes are handled entirely
            // by that listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (avatarListener != null) {
                        avatarListener.onAvatarClick(itineraryItem, sectionIndex, itemIndex);
                    }
                }
            });
        }
    }

    /**
     * Multi-photo item backed by a custom UploadPhotoLayout. Stored photos are restored from a
     * JSON array, and add and photo taps are forwarded to valueListener.
     */
    private final class UploadMultiImageHolder extends BaseHolder {

        UploadPhotoLayout photoLayout;

        public UploadMultiImageHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be an UploadPhotoLayout, or this cast throws
            // when the holder is created.
            photoLayout = (UploadPhotoLayout) itemView;
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            // maxLength is reused as the maximum number of photos. When it is absent, setMaxCount
            // is not called and the layout keeps whatever limit it already had.
            int maxCount = -1;
            if (itineraryItem.maxLength != null) {
                photoLayout.setMaxCount(itineraryItem.maxLength);
                maxCount = itineraryItem.maxLength;
            }
            // The value is parsed with Gson as a list of ImageJsonModel, and the URLs are passed
            // on in list order. An empty value, or a list that parses empty, leaves setPhotos
            // uncalled.
            if (!TextUtils.isEmpty(itineraryItem.value)) {
                Gson gson = new Gson();
                List<ImageJsonModel> resultList = gson.fromJson(itineraryItem.value, new TypeToken<List<ImageJsonModel>>() {
                }.getType());

                if (!ListUtils.isListEmpty(resultList)) {
                    List<String> urlList = new ArrayList<>();
                    for (ImageJsonModel model : resultList) {
                        urlList.add(model.getUrl());
                    }
                    photoLayout.setPhotos(urlList);
                }
            }
            final int finalMaxCount = maxCount;
            photoLayout.setListener(new UploadPhotoLayout.OnPhotoActionListener() {
                @Override
                public void onPhotoClick(List<String> photoList, int position) {
                    if (valueListener != null) {
                        valueListener.onImagesChanged(sectionIndex, itemIndex, position, photoList, itineraryItem.value);
                    }
                }

                @Override
                public void onAddClick() {
                    // Adding a photo is delegated entirely to the listener, which gets the item's
                    // raw value.
                    if (valueListener != null) {
                        valueListener.onUploadClick(sectionIndex, itemIndex, itineraryItem.value);
                    }
                }
            });
        }
    }

    /**
     * Button row that asks the item listener to add a day; the item's title is used as the button
     * label.
     */
    private final class AddDayHolder extends BaseHolder {

        Button addButton;

        public AddDayHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.btn_add);
        }

        @Override
        public void bind(ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            addButton.setText(itineraryItem.title);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the button item's own position, which the caller can use as the
                    // insertion point.
                    if (itemListener != null) {
                        itemListener.onAddDayClick(sectionIndex, itemIndex);
                    }
                }
            });
        }
    }

    /**
     * One day of a travel schedule: the day number, a city summary and a points-of-interest
     * summary, with tap and long-press actions.
     */
    private final class ScheduleHolder extends BaseHolder {

        TextView dayIndexView;

        TextView titleView;

        TextView descView;

        public ScheduleHolder(View itemView) {
            super(itemView);
            dayIndexView = itemView.findViewById(R.id.tv_day_index);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
        }

        @Override
        public void bind(final ItineraryItem itineraryItem, final int itemIndex, final int sectionIndex) {
            // The day label follows list order: position 0 in the section is formatted as day 1
            // through the day_index string resource.
            dayIndexView.setText(getContext().getResources().getString(R.string.day_index, itemIndex + 1));
            String citys = null;
            String pois = null;
            if (!TextUtils.isEmpty(itineraryItem.value)) {
                // The value is JSON parsed into ScheduleValue. Its city and POI strings become the
                // title and description.
                ScheduleValue scheduleValue = new Gson().fromJson(itineraryItem.value, ScheduleValue.class);
                citys = scheduleValue.getCitys();
                pois = scheduleValue.getPois();
            }

            // With no cities, the item's title is shown instead; with no POIs, the placeholder
            // fills the description.
            if (TextUtils.isEmpty(citys))
                citys = itineraryItem.title;

            titleView.setText(citys);
            if (!TextUtils.isEmpty(pois)) {
                descView.setText(pois);
            } else {
                descView.setText(itineraryItem.placeholder);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onScheduleClick(sectionIndex, itemIndex);
                    }
                }
            });
            // The long press is consumed while a listener is set, so lifting the finger does not
            // also deliver the normal click and onScheduleClick.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press reports the whole item so the caller can act on that day
                    // directly.
                    if (itemListener != null) {
                        itemListener.onScheduleLongClick(itineraryItem, sectionIndex, itemIndex);
                    }
                    // Returns true only while a listener exists; with none, the press is not
                    // consumed.
                    return itemListener != null;
                }
            });
        }
    }

    /**
     * Holder for view types with no matching layout. It wraps a blank View and is never bound.
     */
    private final class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
