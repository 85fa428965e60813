/*
 * Edits the scenic spots of one itinerary day as a list of numbered name inputs with delete
 * buttons. Each row holder owns a ScenicNameWatcher that writes typed text back into the adapter's
 * item list at the row's bound position. When the change comes from the user, the watcher also
 * reports it along with the day index set by setDayIndex. A delete removes the item, redraws all
 * rows and reports the removed position.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.json.ScenicModel;

/**
 * Itinerary scenic adapter.
 *
 */
public final class ItineraryScenicAdapter extends BaseListAdapter<ScenicModel> {
    private OnScenicChangeListener changeListener;
    /**
     * Passed unchanged to onScenicNameChanged so the listener knows which day the list belongs to.
     */
    private int dayIndex;

    public ItineraryScenicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_schedule_scenic, parent,
                false);
        return new ScenicViewHolder(view, new ScenicNameWatcher());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        ScenicModel scenicModel = getItem(position);
        ScenicViewHolder viewHolder = (ScenicViewHolder) holder;
        // Rows are numbered from 1 in the title, so position 0 shows 1.
        viewHolder.titleView.setText(getContext().getString(R.string.itinerary_scenic_title, position + 1));

        // editing is cleared around the programmatic setText below, so filling the input does not
        // report a name change. The watcher still rewrites the item at this position with the same
        // name.
        viewHolder.watcher.position = position;
        viewHolder.watcher.editing = false;
        if (!TextUtils.isEmpty(scenicModel.name)) {
            viewHolder.nameInput.setText(scenicModel.name);
        } else {
            viewHolder.nameInput.setText("");
            viewHolder.nameInput.setHint(getContext().getResources().getString(R.string.hint_input_scenic_name));
        }
        viewHolder.watcher.editing = true;

        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= 0 && position < getItemCount()) {
                    removeAt(position);
                    // A full refresh rebinds every row, so each delete listener and watcher picks
                    // up its shifted position. For example, deleting position 1 of 3 items leaves
                    // 2 rows and reports position 1.
                    notifyDataSetChanged();

                    if (changeListener != null) {
                        changeListener.onScenicSelected(position);
                    }
                }
            }
        });
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setChangeListener(OnScenicChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnScenicChangeListener {
        void onScenicSelected(int position);

        void onScenicNameChanged(String name, int dayIndex, int position);
    }

    private final class ScenicViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        EditText nameInput;
        TextView deleteButton;
        ScenicNameWatcher watcher;

        public ScenicViewHolder(View itemView, ScenicNameWatcher watcher) {
            super(itemView);
            titleView = itemView.findViewById(R.id.scenic_title);
            nameInput = itemView.findViewById(R.id.et_scenic_name);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            this.watcher = watcher;
            this.nameInput.addTextChangedListener(this.watcher);
        }
    }

    /**
     * One instance per holder. position and editing are reset on every bind, so they refer to the
     * row currently shown.
     */
    private final class ScenicNameWatcher implements TextWatcher {

        int position = 0;
        boolean editing = false;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String name = TextUtils.isEmpty(s) ? "" : s.toString();
            // Replaces the item instead of editing it: the entry at position becomes a new
            // ScenicModel built from the typed name.
            getItems().remove(position);
            getItems().add(position, new ScenicModel(name));
            if (changeListener != null && editing) {
                changeListener.onScenicNameChanged(name, dayIndex, position);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
