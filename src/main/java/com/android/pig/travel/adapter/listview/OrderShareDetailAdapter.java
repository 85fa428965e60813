/*
 * Lists order share rows as name and value pairs; a row's value is shown in red and opens a router
 * URL on click when the row has an action URL. The row list passed to the constructor is held as
 * given. getCount and getItem treat a null list as empty, while getView indexes the list directly
 * and so relies on being called only for positions below getCount. Each bind resets the value
 * colour and the click listener, because row views are recycled.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.OrderShareRow;

import java.util.List;

public final class OrderShareDetailAdapter extends BaseAdapter {

    private Context context;
    private List<OrderShareRow> rows;

    public OrderShareDetailAdapter(Context context, List<OrderShareRow> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public final int getCount() {
        if (rows != null) {
            return rows.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        if (rows != null) {
            return rows.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position,  View convertView, ViewGroup parent) {
        OrderShareViewHolder holder;
        // The holder is built once per inflated view and stored as its tag, so recycled views
        // reuse its view references.
        if (convertView == null) {
            holder = new OrderShareViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_detail_item_sub_view, parent, false);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.valueView = convertView.findViewById(R.id.value);
            convertView.setTag(holder);
        } else {
            holder = (OrderShareViewHolder) convertView.getTag();
        }

        // The row is declared final so that the click listener below can capture it.
        final OrderShareRow row = rows.get(position);
        holder.nameView.setText(row.key);
        holder.valueView.setText(row.value);

        // The colour is set on every bind, so a recycled view never keeps a previous row's red
        // value.
        if(!TextUtils.isEmpty(row.actionUrl)){
            holder.valueView.setTextColor(Color.parseColor("#ff1a1a"));
        }else{
            holder.valueView.setTextColor(Color.parseColor("#333333"));
        }

        // A new listener is attached on each bind, bound to the row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Rows with an empty action URL make the click do nothing.
                 if(!TextUtils.isEmpty(row.actionUrl)){
                     RouterUtils.openUrl(context, row.actionUrl, false, 0);
                 }
            }
        });

        return convertView;
    }

    private final class OrderShareViewHolder {
        TextView nameView;
        TextView valueView;
    }
}
