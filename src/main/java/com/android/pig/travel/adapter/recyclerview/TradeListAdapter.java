/*
 * Lists UserPoint records as rows from adapter_trade_list with a title, creation time and a
 * signed, colored point amount, and hides the state view on every bind.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.UserPoint;

/**
 * 积分记录列表
 */
public final class TradeListAdapter extends BaseListAdapter<UserPoint>{

	public TradeListAdapter(Context context) {
		super(context);
	}
	
	private final class TradeViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		TextView timeView;
		TextView amountView;
		TextView stateView;

		public TradeViewHolder(View itemView) {
			super(itemView);
			this.titleView = itemView.findViewById(R.id.title);
			this.timeView = itemView.findViewById(R.id.time);
			this.amountView = itemView.findViewById(R.id.amount_view);
			this.stateView = itemView.findViewById(R.id.state);
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// It inflates with the context field inherited from BaseListAdapter rather than
		// getContext().
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_trade_list, parent, false);
		return new TradeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A null holder or one of another class is skipped, leaving that row unbound.
		if(null==holder||!(holder instanceof TradeViewHolder)){
			return ;
		}else{
			UserPoint data = getItems().get(position);
			final TradeViewHolder viewHolder = (TradeViewHolder) holder;
			viewHolder.titleView.setText(data.title);
			viewHolder.timeView.setText(data.createTime);
			viewHolder.stateView.setVisibility(View.GONE);
			// Zero and gains get a plus sign and one color, while losses get a minus sign with the
			// absolute value and another color: point 5 shows +5, and point -30 shows -30.
			if(data.point>=0){
				viewHolder.amountView.setText("+"+String.valueOf(data.point));
				viewHolder.amountView.setTextColor(Color.parseColor("#F57A7B"));
			}else {
				viewHolder.amountView.setText("-"+String.valueOf(Math.abs(data.point)));
				viewHolder.amountView.setTextColor(Color.parseColor("#5ac65c"));
			}
		}
	}

}
