/*
 * Renders one section of an itinerary form as RecyclerView rows, picking a layout and holder per
 * item from the numeric type that getItemViewType reports. onBindViewHolder fills each holder from
 * its ItineraryItem and attaches fresh listeners. Edits are never written back into the items;
 * every listener posts an event through the EventDispatcher singleton, tagged with this section's
 * position and the row position captured at bind time, so the data is updated elsewhere. Schedule
 * rows host a nested RecyclerView whose ScheduleDayAdapter callbacks are forwarded as events in
 * the same way.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItineraryOptionAdapter;
import com.android.pig.travel.module.json.DayScheduleData;
import com.android.pig.travel.module.json.ScenicModel;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.AddScenicEvent;
import com.android.pig.travel.monitor.event.AlbumEvent;
import com.android.pig.travel.monitor.event.DayListEvent;
import com.android.pig.travel.monitor.event.DayScheduleEvent;
import com.android.pig.travel.monitor.event.ImageListEvent;
import com.android.pig.travel.monitor.event.ItineraryOptionsEvent;
import com.android.pig.travel.monitor.event.NameEvent;
import com.android.pig.travel.monitor.event.RemoveDayEvent;
import com.android.pig.travel.monitor.event.RemoveScenicEvent;
import com.android.pig.travel.monitor.event.ItemActionEvent;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.ListGridView;
import com.bigkoo.pickerview.TimePickerView;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;
import com.obririx.api.business.protobuf.ItineraryItemType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 行程规划单元列表
 */
public final class ItineraryItemAdapter extends BaseListAdapter<ItineraryItem> {
    //列表所在的section在整个chunk中的位置
    int position;

    /**
     * position is the index of this section within the whole chunk. Inner listeners have their own
     * row position field, so they reach this one as ItineraryItemAdapter.this.position. Every
     * event sends both, section first and then row.
     */
    public ItineraryItemAdapter(Context context, int position) {
        super(context);
        this.position = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the enum value returned by getItemViewType, so fromValue maps it back; when
        // it yields null or a type with no branch below, a bare empty View holder is returned and
        // the row shows nothing.
        ItineraryItemType itineraryItemType = ItineraryItemType.fromValue(viewType);
        if (itineraryItemType != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT == itineraryItemType) {
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // passed only so the layout params resolve.
                View itemView = inflater.inflate(R.layout.item_itinerary_text, parent, false);
                return new TextHolder(itemView);
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.item_itinerary_text_multi_line, parent, false);
                return new TextAreaHolder(itemView);
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_NUMBER == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.item_itinerary_number, parent, false);
                return new NumberHolder(itemView);
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_CHECKBOX == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.item_itinerary_multi_choice, parent, false);
                // Each checkbox holder owns its own ItineraryOptionAdapter, so option lists of
                // different rows never share state.
                return new MultiSelectHolder(itemView, new ItineraryOptionAdapter(getContext()));
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_DATE == itineraryItemType
                    || ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME == itineraryItemType
                    || ItineraryItemType.ITINERARY_ITEM_TYPE_TIME == itineraryItemType) {
                //日期的显示使用和下来列表一样的显示,互斥
                View itemView = inflater.inflate(R.layout.item_itinerary_date, parent, false);
                // Date, datetime and time items share one holder; DateHolder.bindItem chooses the
                // picker mode and output format from the item's type.
                return new DateHolder(itemView);
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_SCHEDULE == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.item_itinerary_schedule, parent, false);
                // Each schedule holder gets its own ScheduleDayAdapter, which ScenicHolder wraps
                // to add an "add day" footer.
                return new ScenicHolder(itemView, new ScheduleDayAdapter(getContext()));
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.item_itinerary_date, parent, false);
                // Select rows reuse the date layout, so SelectHolder looks up the same title,
                // tv_desc and iv_not_null ids.
                return new SelectHolder(itemView);
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_ACTION == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.item_text, parent, false);
                return new ActionHolder(itemView);
            } else if (ItineraryItemType.ITINERARY_ITEM_TYPE_UPLOAD_IMG == itineraryItemType) {
                View itemView = inflater.inflate(R.layout.layout_upload_image, parent, false);
                return new UploadImageHolder(itemView);
            }
        }
        return new EmptyHolder(new View(getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            // Nothing is bound when no item comes back for this position.
            final ItineraryItem item = getItem(position);
            if (item == null) {
                return;
            }
            if (holder instanceof TextHolder) {
                final TextHolder textHolder = (TextHolder) holder;

                textHolder.name.setText(item.title);

                setMaxLength(textHolder.content, item);

                if (!TextUtils.isEmpty(item.unit)) {
                    textHolder.unit.setVisibility(View.VISIBLE);
                    textHolder.unit.setText(item.unit);
                } else {
                    textHolder.unit.setVisibility(View.GONE);
                }

                String value = !TextUtils.isEmpty(item.value) ? item.value : "";
                // The previous watcher is detached before setText; otherwise filling a recycled
                // view would fire the old watcher and post this row's value under the row position
                // it was last bound to.
                if (textHolder.watcher != null) {
                    textHolder.content.removeTextChangedListener(textHolder.watcher);
                }
                textHolder.content.setText(value);
                String hint = !TextUtils.isEmpty(item.placeholder) ? item.placeholder : "";
                textHolder.content.setHint(hint);

                if (!TextUtils.isEmpty(item.description)) {
                    textHolder.descLayout.setVisibility(View.VISIBLE);
                    textHolder.desc.setText(item.description);
                } else {
                    textHolder.descLayout.setVisibility(View.GONE);
                }

                // notNull is a Boolean here; null is treated the same as false and hides the
                // required mark.
                textHolder.notNullMark.setVisibility(item.notNull != null && item.notNull ? View.VISIBLE : View.GONE);

                // The item's inputType string is converted by InputTypeUtils; an empty one falls
                // back to plain text.
                if (!TextUtils.isEmpty(item.inputType)) {
                    textHolder.content.setInputType(InputTypeUtils.toInputType(item.inputType));
                } else {
                    textHolder.content.setInputType(InputType.TYPE_CLASS_TEXT);//默认为 输入类型为文字
                }

                // A new watcher is made on each bind so it carries the current row position, and
                // it is kept on the holder so the next bind can remove it.
                textHolder.watcher = new TextHolderWatcher(textHolder, position);
                textHolder.content.addTextChangedListener(textHolder.watcher);
            } else if (holder instanceof TextAreaHolder) {
                final TextAreaHolder textHolder = (TextAreaHolder) holder;
                textHolder.name.setText(item.title);
                String value = !TextUtils.isEmpty(item.value) ? item.value : "";
                // Same detach-before-setText order as the single-line text row, for the same
                // reason.
                if (textHolder.watcher != null) {
                    textHolder.input.removeTextChangedListener(textHolder.watcher);
                }
                textHolder.input.setText(value);
                String hint = !TextUtils.isEmpty(item.placeholder) ? item.placeholder : "";
                textHolder.input.setHint(hint);

                setMaxLength(textHolder.input, item);

                // The text-area watcher posts the same NameEvent as the single-line row, so both
                // kinds of text reach the listener identically.
                textHolder.watcher = new TextAreaWatcher(textHolder, position);
                textHolder.input.addTextChangedListener(textHolder.watcher);
            } else if (holder instanceof NumberHolder) {
                NumberHolder numberHolder = (NumberHolder) holder;
                numberHolder.title.setText(item.title);

                // Values that fail the digit check are shown as "0", because the plus and minus
                // listeners parse the displayed text back into an int.
                if (com.android.pig.travel.util.StringUtils.isDigits(item.value)) {
                    numberHolder.number.setText(item.value);
                } else {
                    numberHolder.number.setText("0");
                }
                numberHolder.notNullMark.setVisibility(item.notNull != null && item.notNull ? View.VISIBLE : View.GONE);

                // setOnClickListener replaces any earlier listener, so a recycled holder only
                // reports the row it is bound to now.
                numberHolder.addButton.setOnClickListener(new NumberIncrementListener(numberHolder, position));
                numberHolder.subButton.setOnClickListener(new NumberDecrementListener(numberHolder, position));
            } else if (holder instanceof DateHolder) {
                final DateHolder dateHolder = (DateHolder) holder;
                dateHolder.bindItem(item, position);
                // The picker is rebuilt in bindItem on every bind; a click only opens it when it
                // is not already on screen.
                dateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!dateHolder.pickerView.isShowing()) {
                            dateHolder.pickerView.show();
                        }
                    }
                });
            } else if (holder instanceof MultiSelectHolder) {
                final MultiSelectHolder multiSelectHolder = (MultiSelectHolder) holder;
                // item.value holds a JSON list of the selected option values. Each option is
                // copied, with selected set to true when its value is in that list; other options
                // keep whatever selected flag they already carry. Example: options a, b, c with
                // value ["b"] bind as b selected.
                if (!TextUtils.isEmpty(item.value)) {
                    List<String> values = JsonUtils.parseStringList(item.value);
                    List<ItineraryItemOption> modifyOptions = new ArrayList<>();
                    //重新刷每个可选项
                    for (ItineraryItemOption option : item.itineraryItemOptions) {
                        ItineraryItemOption.Builder modifyOptionBuilder = option.newBuilder();
                        boolean isSelected = false;
                        //看每个可选项是否在已选的列表中
                        for (String value : values) {
                            if (option.value.equals(value)) {
                                isSelected = true;
                                break;
                            }
                        }
                        if (isSelected) {//如果option在列表中,替换为true
                            modifyOptionBuilder.selected(true);
                        }
                        modifyOptions.add(modifyOptionBuilder.build());
                    }
                    // The rebuilt list is empty only when the item has no options at all, and then
                    // the original list is passed instead.
                    if (modifyOptions.size() > 0) {
                        multiSelectHolder.optionAdapter.setOptions(modifyOptions);
                    } else {
                        //重新刷新配置
                        multiSelectHolder.optionAdapter.setOptions(item.itineraryItemOptions);
                    }
                } else {
                    //重新刷新配置
                    multiSelectHolder.optionAdapter.setOptions(item.itineraryItemOptions);
                }
                // The listener is replaced on each bind with one carrying this row's position.
                multiSelectHolder.gridView.setOnItemClickListener(new MultiSelectItemClickListener(multiSelectHolder, position));
            } else if (holder instanceof ScenicHolder) {
                final ScenicHolder scenicHolder = (ScenicHolder) holder;

                scenicHolder.bindItem(item, position);
            } else if (holder instanceof SelectHolder) {
                final SelectHolder selectHolder = (SelectHolder) holder;

                selectHolder.bindItem(item, position);
            } else if (holder instanceof ActionHolder) {
                final ActionHolder actionHolder = (ActionHolder) holder;
                actionHolder.title.setText(item.title);
                actionHolder.star.setVisibility(item.notNull ? View.VISIBLE : View.GONE);
                String hint = !TextUtils.isEmpty(item.placeholder) ? item.placeholder : "";
                actionHolder.content.setHint(hint);
                // Action rows show item.text rather than item.value.
                String value = item.text != null ? item.text : "";
                actionHolder.content.setText(value);
                // The listener holds this bind's item and position, so a click posts that item's
                // actionUrl.
                actionHolder.itemView.setOnClickListener(new ActionHolderClickListener(actionHolder, item, position));
            } else if (holder instanceof UploadImageHolder) {
                UploadImageHolder uploadImageHolder = (UploadImageHolder) holder;
                uploadImageHolder.bindItem(item, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ItineraryItem item = getItem(position);
        if (item != null) {
            if (item.itineraryItemType != null) {
                // The type's numeric value doubles as the view type matched in onCreateViewHolder;
                // a missing item or type gives 0.
                return item.itineraryItemType.getValue();
            }
        }
        return 0;
    }

    private static void setMaxLength(EditText editText, ItineraryItem item) {
        // When maxLength is null or not positive the limit is 10000; with maxLength 20 the filter
        // caps input at 20 characters. Setting the array replaces any filters already on the
        // field.
        int max = item.maxLength != null && item.maxLength > 0 ? item.maxLength : 10000;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    private final class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for a single-line text row with optional unit, description block and required mark.
     */
    final class TextHolder extends RecyclerView.ViewHolder {
        TextView name;
        EditText content;
        TextView unit;
        TextView desc;
        View descLayout;
        TextView notNullMark;

        /**
         * The watcher currently attached to content, kept so the next bind can detach it before
         * changing the text.
         */
        TextHolderWatcher watcher;

        public TextHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itinerary_text_name);
            content = itemView.findViewById(R.id.itinerary_text_content);
            unit = itemView.findViewById(R.id.itinerary_text_unit);
            desc = itemView.findViewById(R.id.itinerary_text_desc);
            descLayout = itemView.findViewById(R.id.desc_layout);
            notNullMark = itemView.findViewById(R.id.iv_not_null);
        }
    }

    /**
     * Posts the full current text (not the change) on every keystroke, tagged with the section and
     * the row captured at bind.
     */
    final class TextHolderWatcher implements TextWatcher {
        final TextHolder holder;
        final int position;

        TextHolderWatcher(TextHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null or empty text is sent as "".
            String txt = !TextUtils.isEmpty(s) ? s.toString() : "";
            EventDispatcher.getInstance().postName(new NameEvent(txt, ItineraryItemAdapter.this.position, position));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Holder for a multi-line text row; it has no unit, description or required mark.
     */
    final class TextAreaHolder extends RecyclerView.ViewHolder {
        TextView name;
        EditText input;

        /**
         * The watcher currently attached to input, removed on the next bind before setText.
         */
        TextAreaWatcher watcher;

        public TextAreaHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itinerary_text_name);
            input = itemView.findViewById(R.id.et_input);
        }
    }

    /**
     * Same behaviour as TextHolderWatcher, but for the multi-line field.
     */
    final class TextAreaWatcher implements TextWatcher {
        final TextAreaHolder holder;
        final int position;

        TextAreaWatcher(TextAreaHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null or empty text is sent as "", so clearing the field still posts an event.
            String txt = !TextUtils.isEmpty(s) ? s.toString() : "";
            EventDispatcher.getInstance().postName(new NameEvent(txt, ItineraryItemAdapter.this.position, position));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Holder for a counter row; the number lives only in the TextView text and is parsed again on
     * each click.
     */
    final class NumberHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView number;
        ImageButton addButton;
        ImageButton subButton;
        TextView notNullMark;

        public NumberHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            number = itemView.findViewById(R.id.tv_number);
            addButton = itemView.findViewById(R.id.btn_add);
            subButton = itemView.findViewById(R.id.btn_sub);
            notNullMark = itemView.findViewById(R.id.iv_not_null);
        }
    }

    /**
     * Holder for date, time and datetime rows; its picker is recreated on every bind.
     */
    private final class DateHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;
        TextView notNullMark;
        TimePickerView pickerView;

        public DateHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.tv_desc);
            notNullMark = itemView.findViewById(R.id.iv_not_null);
        }

        public void bindItem(final ItineraryItem item, final int position) {
            title.setText(item.title);
            notNullMark.setVisibility(item.notNull ? View.VISIBLE : View.GONE);

            String valueText = !TextUtils.isEmpty(item.value) ? item.value : "";
            value.setText(valueText);
            String hint = !TextUtils.isEmpty(item.placeholder) ? item.placeholder : "";
            value.setHint(hint);
            //时间选择器
            TimePickerView.Type pickType = TimePickerView.Type.YEAR_MONTH_DAY;
            if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATE) {
                pickType = TimePickerView.Type.YEAR_MONTH_DAY;
            } else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TIME) {
                pickType = TimePickerView.Type.HOURS_MINS;
            } else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME) {
                pickType = TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN;
            }

            // The selection callback captures this bind's item and position, which is why the
            // picker must be rebuilt when the holder is rebound.
            pickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // The string stays "" when the item's type matches none of the three date
                    // kinds.
                    String timeString = "";
                    if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATE) {
                        timeString = DateUtils.formatShortDate(date);
                    } else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TIME) {
                        timeString = DateUtils.formatHourMinute(date);
                    } else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME) {
                        timeString = DateUtils.formatDateTime(date);
                    }
                    value.setText(timeString);
                    // The same formatted string that is displayed is what gets posted as the row's
                    // value.
                    EventDispatcher.getInstance().postName(new NameEvent(timeString, ItineraryItemAdapter.this.position, position));
                }
            })
                    .setType(pickType)
                    .build();
        }
    }

    /**
     * The layout root itself is the ListGridView, so itemView is cast directly rather than looked
     * up by id.
     */
    final class MultiSelectHolder extends RecyclerView.ViewHolder {
        ListGridView gridView;
        ItineraryOptionAdapter optionAdapter;

        public MultiSelectHolder(View itemView, ItineraryOptionAdapter optionAdapter) {
            super(itemView);
            gridView = (ListGridView) itemView;
            this.optionAdapter = optionAdapter;
            gridView.setAdapter(this.optionAdapter);
        }
    }

    /**
     * Toggles one option and posts the whole updated option list, not just the selected values.
     */
    final class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {
        final MultiSelectHolder holder;
        final int position;

        MultiSelectItemClickListener(MultiSelectHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Works from the options currently shown by the adapter, not from the item. The tapped
            // option is rebuilt with selected flipped and the others are reused. Example: [a
            // false, b true] tapping index 1 gives [a false, b false]; a null selected counts as
            // false.
            List<ItineraryItemOption> options = holder.optionAdapter.options;
            boolean isSelected = options.get(i).selected != null ? options.get(i).selected : false;
            List<ItineraryItemOption> modifyOptions = new ArrayList<>();

            for (int j = 0; j < options.size(); j++) {
                if (j == i) {//如果是要选中的位置
                    ItineraryItemOption modifyOptionBuilder = options.get(j).newBuilder().selected(!isSelected).build();
                    modifyOptions.add(modifyOptionBuilder);
                } else {
                    modifyOptions.add(options.get(j));
                }
            }
            holder.optionAdapter.setOptions(modifyOptions);//重新刷新配置

            // The event carries the full modified list, so the receiver can replace the row's
            // options in one step.
            EventDispatcher.getInstance().postItineraryOptions(new ItineraryOptionsEvent(ItineraryItemAdapter.this.position, position, modifyOptions));
        }
    }

    /**
     * Adds one to the displayed counter and posts the new value as a string in a NameEvent, the
     * same event text rows use.
     */
    final class NumberIncrementListener implements View.OnClickListener {
        final NumberHolder holder;
        final int position;

        NumberIncrementListener(NumberHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The displayed text is parsed back into an int; for example "5" becomes 6 and "6" is
            // both shown and posted.
            int number = Integer.valueOf(holder.number.getText().toString());
            number = number + 1;
            String numberString = String.valueOf(number);
            holder.number.setText(numberString);
            EventDispatcher.getInstance().postName(new NameEvent(numberString, ItineraryItemAdapter.this.position, position));
        }
    }

    /**
     * Subtracts one from the displayed counter and posts the result the same way as the increment
     * listener.
     */
    final class NumberDecrementListener implements View.OnClickListener {
        final NumberHolder holder;
        final int position;

        NumberDecrementListener(NumberHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int number = Integer.valueOf(holder.number.getText().toString());
            // The counter stops at 0: clicking minus on "0" changes nothing and posts no event.
            if (number > 0) {
                number--;
                String numberString = String.valueOf(number);
                holder.number.setText(numberString);
                EventDispatcher.getInstance().postName(new NameEvent(numberString, ItineraryItemAdapter.this.position, position));
            }
        }
    }

    /**
     * Holder for a single-choice row; it shows the title of the chosen option, looked up by value.
     */
    final class SelectHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView notNullMark;
        TextView desc;

        public SelectHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.tv_desc);
            notNullMark = itemView.findViewById(R.id.iv_not_null);
        }

        public void bindItem(final ItineraryItem item, final int position) {
            title.setText(item.title);
            notNullMark.setVisibility(item.notNull ? View.VISIBLE : View.GONE);

            // The stored value is matched against option values and the matching option's title is
            // shown. Example: options with values "1" and "2", titled A and B, and value "2" show
            // B; when nothing matches the text is empty.
            if (!TextUtils.isEmpty(item.value)) {
                String title = "";
                for (ItineraryItemOption option : item.itineraryItemOptions) {
                    if (option.value.equals(item.value)) {
                        title = option.title;
                        break;
                    }
                }
                desc.setText(title);
            } else {
                desc.setText("");
            }
            String hint = !TextUtils.isEmpty(item.placeholder) ? item.placeholder : "";
            desc.setHint(hint);

            // A new listener is attached on each bind with the current item and row position.
            itemView.setOnClickListener(new SelectClickListener(this, item, position));
        }
    }

    final class SelectClickListener implements View.OnClickListener {
        final SelectHolder holder;
        final ItineraryItem item;
        final int position;

        SelectClickListener(SelectHolder holder, ItineraryItem item, int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Titles are added in option order, so the dialog's click index is also the index into
            // itineraryItemOptions.
            final List<String> selectStr = new ArrayList<>();
            for (ItineraryItemOption option : item.itineraryItemOptions) {
                selectStr.add(option.title);
            }

            // The dialog's item listener keeps a reference to this listener, which gives it access
            // to the item, holder and row position.
            DialogUtils.showListDialog(selectStr.toArray(new String[selectStr.size()]), new SelectOptionClickListener(this)).show();
        }
    }

    final class SelectOptionClickListener implements AdapterView.OnItemClickListener {
        final SelectClickListener listener;

        SelectOptionClickListener(SelectClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The dialog index maps back to the option; its title is displayed but its value is
            // what gets posted.
            String value = listener.item.itineraryItemOptions.get(i).value;
            listener.holder.desc.setText(listener.item.itineraryItemOptions.get(i).title);
            EventDispatcher.getInstance().postName(new NameEvent(value, ItineraryItemAdapter.this.position, listener.position));
        }
    }

    /**
     * Holder for a schedule row whose itemView is itself a RecyclerView. The day adapter is
     * wrapped in a LoadMoreAdapter so an "add day" footer can sit below the days.
     */
    private final class ScenicHolder extends RecyclerView.ViewHolder {
        RecyclerView scenicList;
        ScheduleDayAdapter scheduleAdapter;
        LoadMoreAdapter loadMoreAdapter;
        /**
         * Row position from the latest bind, read by the footer's click handler, which is created
         * only once per holder.
         */
        int boundPosition;

        public ScenicHolder(View itemView, ScheduleDayAdapter scheduleAdapter) {
            super(itemView);
            scenicList = (RecyclerView) itemView;
            scenicList.setLayoutManager(new LinearLayoutManager(getContext()));
            scenicList.addItemDecoration(new BottomDividerDecoration());
            this.scheduleAdapter = scheduleAdapter;
            loadMoreAdapter = new LoadMoreAdapter(scheduleAdapter);
            scenicList.setAdapter(loadMoreAdapter);
        }

        public void bindItem(final ItineraryItem item, final int position) {
            boundPosition = position;
            List<DayScheduleData> data = null;

            // A non-empty value is parsed as a JSON list of DayScheduleData and announced as a
            // DayListEvent. Otherwise one day holding one empty scenic entry is created and posted
            // as a DayScheduleEvent. In both cases the event is posted during binding, so each
            // rebind posts again.
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(item.value)) {
                data = gson.fromJson(item.value, new TypeToken<List<DayScheduleData>>() {
                }.getType());
                EventDispatcher.getInstance().postDayList(new DayListEvent(ItineraryItemAdapter.this.position, position, data));
            } else {
                data = new ArrayList<>();
                List<ScenicModel> scenicModels = new ArrayList<>();
                scenicModels.add(new ScenicModel(""));
                DayScheduleData dayData = new DayScheduleData(scenicModels);
                data.add(dayData);
                EventDispatcher.getInstance().postDaySchedule(new DayScheduleEvent(ItineraryItemAdapter.this.position, position, dayData));
            }
            // Holders are recycled and bindItem runs on every bind, so the footer check keeps each
            // inner list to a single "add day" footer. The click handler reads the row position
            // stored by the latest bind.
            if (loadMoreAdapter.getFooterCount() <= 0) {
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_schedule_add_day, scenicList, false);
                View button = layout.findViewById(R.id.btn_add_scenic);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ScenicModel> scenicModels = new ArrayList<>();
                        scenicModels.add(new ScenicModel(""));
                        DayScheduleData dayData = new DayScheduleData(scenicModels);
                        // The new day is added to the visible list right away and also posted, so
                        // the data side records the same day.
                        scheduleAdapter.add(dayData);
                        EventDispatcher.getInstance().postDaySchedule(new DayScheduleEvent(ItineraryItemAdapter.this.position, boundPosition, dayData));
                    }
                });
                loadMoreAdapter.addFooterView(layout);
            }
            // The visible days are replaced with this bind's data, and the listener is swapped for
            // one that captures the current row position.
            scheduleAdapter.replaceAll(data);
            scheduleAdapter.setListener(new ScheduleDayAdapter.ScheduleDayListener() {
                @Override
                public void onScenicReplaced(String keyword, int dayIndex, int scenicIndex) {
                    // A scenic replacement is forwarded with its keyword and its day and scenic
                    // indexes, tagged with section and row.
                    EventDispatcher.getInstance().postAlbum(new AlbumEvent(keyword, ItineraryItemAdapter.this.position, position, dayIndex, scenicIndex));
                }

                @Override
                public void onScenicAdded(int dayIndex) {
                    // Adding a scenic to a day is forwarded with that day's index.
                    EventDispatcher.getInstance().postAddScenic(new AddScenicEvent(ItineraryItemAdapter.this.position, position, dayIndex));
                }

                @Override
                public void onScenicClick(int dayIndex, int scenicIndex) {
                    // A scenic click is forwarded as a RemoveScenicEvent for that day and scenic
                    // index.
                    EventDispatcher.getInstance().postRemoveScenic(new RemoveScenicEvent(ItineraryItemAdapter.this.position, position, dayIndex, scenicIndex));
                }

                @Override
                public void onDayDeleted(int dayIndex) {
                    // Deleting a day is forwarded with its index; the nested list is not changed
                    // here.
                    EventDispatcher.getInstance().postRemoveDay(new RemoveDayEvent(ItineraryItemAdapter.this.position, position, dayIndex));
                }
            });
        }
    }

    /**
     * Holder for an action row that shows text and, when clicked, posts the item's actionUrl.
     */
    final class ActionHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView star;
        TextView content;

        public ActionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            star = itemView.findViewById(R.id.tv_star);
            content = itemView.findViewById(R.id.tv_content);
        }
    }

    final class ActionHolderClickListener implements View.OnClickListener {
        final ItineraryItem item;
        final int position;
        final ActionHolder holder;

        ActionHolderClickListener(ActionHolder holder, ItineraryItem item, int position) {
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the actionUrl and the two positions are sent; what the action does is decided
            // by whoever handles the event.
            EventDispatcher.getInstance().postItemAction(new ItemActionEvent(item.actionUrl, ItineraryItemAdapter.this.position, position));
        }
    }

    /**
     * Holder for an image-upload row that shows either a thumbnail or an upload hint.
     */
    private final class UploadImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView uploadHint;
        TextView title;

        public UploadImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            uploadHint = itemView.findViewById(R.id.tv_upload);
            title = itemView.findViewById(R.id.tv_title);
        }

        /**
         * A non-empty value must be a JSON object with a "url" key. The thumbnail is requested at
         * the screen width minus twice ScreenUtils.dpToPx(16.0F), and at the height of the
         * upload_image_view_height dimension.
         */
        public void bindItem(ItineraryItem item, final int position) {
            title.setText(item.title);
            if (!TextUtils.isEmpty(item.value)) {
                try {
                    uploadHint.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(item.value);
                    String url = jsonObject.getString("url");

                    int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
                    Resources res = getContext().getResources();
                    int height = res.getDimensionPixelOffset(R.dimen.upload_image_view_height);

                    String thumbnail = ImageUtils.buildThumbnailUrl(url, width, height);
                    ImageUtils.displayImageWithPlaceholder(getContext(), image, thumbnail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty value shows the hint and clears the drawable so a recycled row does not
                // keep another row's picture.
                uploadHint.setVisibility(View.VISIBLE);
                image.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks only post an ImageListEvent with section and row; picking and
                    // uploading the image happen elsewhere.
                    EventDispatcher.getInstance().postImageList(new ImageListEvent(ItineraryItemAdapter.this.position, position));
                }
            });
        }
    }
}
