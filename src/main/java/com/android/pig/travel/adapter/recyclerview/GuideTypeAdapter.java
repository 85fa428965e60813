/*
 * Shows guide registration types as rows of name and detail text, backed by the item list of
 * BaseListAdapter. A tap on a row passes that row's GuideRegisterType to an optional listener.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.GuideRegisterType;

/**
 * Guide type adapter.
 *
 */
public final class GuideTypeAdapter extends BaseListAdapter<GuideRegisterType> {

    /**
     * Optional; taps are ignored while it is null. It is read at click time, so setting it after
     * binding still takes effect.
     */
    private OnGuideTypeClickListener clickListener;

    public GuideTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_guide_type, parent, false);
        return new GuideTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideTypeViewHolder viewHolder = (GuideTypeViewHolder) holder;
        final GuideRegisterType type = getItem(position);
        viewHolder.title.setText(type.name);
        viewHolder.description.setText(type.detail);
        // A new click listener is set on every bind, so a recycled row always reports the item it
        // was last bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onGuideTypeSelected(type);
                }
            }
        });
    }

    public void setClickListener(OnGuideTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnGuideTypeClickListener {
        void onGuideTypeSelected(GuideRegisterType type);
    }

    /**
     * Caches the two text views so binding does not look them up again.
     */
    private final class GuideTypeViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;

        public GuideTypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_desc);
        }
    }
}
