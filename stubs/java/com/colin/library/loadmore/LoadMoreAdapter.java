// Stand-in for the load-more library's wrapping adapter (com.colin.library.loadmore, not served by
// any registry): shows header views, then the wrapped adapter's items, then footer views.
package com.colin.library.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private boolean fullSpan = true;

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /** Removes every header view. */
    public void removeHeaderView() {
        headers.clear();
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headers.isEmpty() ? null : headers.get(0);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /** In a grid, headers and footers then take one cell each instead of a whole row. */
    public void disableFullSpan() {
        fullSpan = false;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int innerPos = position - headers.size();
        if (innerPos < inner.getItemCount()) {
            return inner.getItemViewType(innerPos);
        }
        return FOOTER_TYPE + innerPos - inner.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            view = headers.get(viewType - HEADER_TYPE);
        } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            view = footers.get(viewType - FOOTER_TYPE);
        }
        if (view == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerPos = position - headers.size();
        if (innerPos >= 0 && innerPos < inner.getItemCount()) {
            inner.onBindViewHolder(holder, innerPos);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int innerPos = position - headers.size();
                    if (innerPos >= 0 && innerPos < inner.getItemCount()) {
                        return old.getSpanSize(innerPos);
                    }
                    return fullSpan ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
