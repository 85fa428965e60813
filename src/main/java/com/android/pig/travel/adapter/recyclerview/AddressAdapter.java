/*
 * Shows a list of address items, each with a title, an optional detail line and a check icon that
 * marks at most one chosen row. Each holder inflates one row layout, and binding fills it from the
 * item at that position. The bound position is compared with the stored selection to show or hide
 * the icon, and callers move the mark with setSelectedPosition, which redraws every row.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.AddressItem;

public final class AddressAdapter extends BaseListAdapter<AddressItem> {

    /**
     * Index of the marked row; -1 matches no adapter position, so no icon shows until a selection
     * is set.
     */
    private int selectedPosition =  -1;

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_poi_address_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        AddressItem addressItem = getItems().get(position);
        addressViewHolder.setTitle(addressItem.name);
        addressViewHolder.setSubTitle(addressItem.detailAddress);
        // Visibility is set both ways because holders are reused; a recycled row would otherwise
        // keep the icon from an earlier position.
        addressViewHolder.confirmIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

    }

    final class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView subTitle;
        private ImageView confirmIcon;

        public AddressViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            subTitle = view.findViewById(R.id.sub_title);
            confirmIcon = view.findViewById(R.id.confirm_btn);
        }

        public final void setTitle(String titleText) {
            title.setText(titleText);
        }

        public final void setSubTitle(String subTitleText) {
            // A null or empty detail hides the line entirely, so the title is not followed by a
            // blank gap.
            if (!TextUtils.isEmpty(subTitleText)) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(subTitleText);
            } else {
                subTitle.setVisibility(View.GONE);
            }
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new marked row must rebind; moving
        // the selection from 2 to 5 hides the icon at 2 and shows it at 5.
        notifyDataSetChanged();
    }
}
