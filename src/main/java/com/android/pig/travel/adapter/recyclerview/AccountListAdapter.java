/*
 * Shows user accounts in a RecyclerView, one row per account. Each row gets the account type as a
 * title, plus name and number lines that are hidden when empty. Taps and long presses go to a
 * single listener set through setListener. The row whose id matches the account passed to
 * setSelectedAccount shows a check icon.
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
import com.android.pig.travel.util.CommonUtils;
import com.obririx.api.business.protobuf.UserAccount;

public final class AccountListAdapter extends BaseListAdapter<UserAccount> {

    /**
     * May be null, in which case taps and long presses on rows do nothing.
     */
    private OnAccountClickListener listener;
    private UserAccount selectedAccount;

    public AccountListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_account_list, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AccountViewHolder vh = (AccountViewHolder) holder;
        // The click handlers below capture this row's account and the position at bind time.
        final UserAccount account = getItem(position);

        vh.titleView.setText(CommonUtils.getAccountTypeText(account.accountType));
        // Visibility is set in both branches because holders are recycled; otherwise a line hidden
        // for one account would stay hidden for the next.
        if (!TextUtils.isEmpty(account.accountName)) {
            vh.nameView.setVisibility(View.VISIBLE);
            vh.nameView.setText(getContext().getString(R.string.label_account_name, account.accountName));
        } else {
            vh.nameView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(account.account)) {
            vh.accountView.setVisibility(View.VISIBLE);
            vh.accountView.setText(getContext().getString(R.string.label_account_no, account.account));
        } else {
            vh.accountView.setVisibility(View.GONE);
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAccountClick(account);
                }
            }
        });
        vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The position passed is the one captured when the row was bound.
                if (listener != null) {
                    listener.onAccountLongClick(account, position);
                }
                // Returning true consumes the long press, so the tap listener does not also fire
                // when the finger lifts.
                return true;
            }
        });

        // Matching is by id with equals, so a different UserAccount instance with the same id
        // still shows as selected.
        boolean selected = (selectedAccount != null && selectedAccount.id.equals(account.id));
        vh.selectedIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the account. Rows already on screen change once the adapter rebinds them.
     */
    public final void setSelectedAccount(UserAccount selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    /**
     * Caches the row's child views once, so binding does no findViewById lookups.
     */
    private final class AccountViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView nameView;
        TextView accountView;
        ImageView selectedIcon;

        public AccountViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            nameView = itemView.findViewById(R.id.tv_name);
            accountView = itemView.findViewById(R.id.tv_account);
            selectedIcon = itemView.findViewById(R.id.iv_selected);
        }
    }

    public final void setListener(OnAccountClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen hosting the list; the long-press callback also receives the row
     * position.
     */
    public interface OnAccountClickListener {
        void onAccountClick(UserAccount account);

        void onAccountLongClick(UserAccount account, int position);
    }
}
