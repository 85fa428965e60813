/*
 * Lists service areas as two lines of text, key over value, each with its own delete button. Rows
 * come from item_service_area, and binding puts the NameValue key and value into the main and sub
 * title views. Pressing delete only passes the row's position to the listener. The adapter does
 * not remove the item or refresh itself, so the listener has to change the data and notify the
 * list.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.NameValue;

/**
 * 服务地列表, 每项带删除按钮
 */
public final class ServiceAreaAdapter extends BaseListAdapter<NameValue> {

    private DeleteListener listener;

    public ServiceAreaAdapter(Context context) {
        super(context);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_service_area, parent, false);
        return new ServiceAreaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (null != holder) {
            final ServiceAreaViewHolder viewHolder = (ServiceAreaViewHolder) holder;
            NameValue data = getItem(position);
            viewHolder.mainTitleView.setText(data.getKey());
            viewHolder.subTitleView.setText(data.getValue());

            // The handler is set again on each bind, so it carries the position captured for this
            // bind; with no listener set, the press does nothing.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemDelete(position);
                    }
                }
            });
        }
    }

    private final class ServiceAreaViewHolder extends RecyclerView.ViewHolder {

        private TextView mainTitleView;
        private TextView subTitleView;
        private Button deleteButton;

        public ServiceAreaViewHolder(View itemView) {
            super(itemView);
            mainTitleView = itemView.findViewById(R.id.tv_main_title);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Receives the adapter position of the row whose delete button was pressed.
     */
    public interface DeleteListener {
        void onItemDelete(int position);
    }
}
