/*
 * Abstract list view that inflates a layout with a pull-to-refresh container, a RecyclerView
 * inside a load-more container, and loading, error and loading-dialog views. The constructor gets
 * the subclass's adapter and wraps it in a LoadMoreAdapter. It also wires the load-more footer to
 * onLoadMore and the pull gesture to onRefresh. Subclasses fetch data in those hooks, then report
 * results through refreshData, updateEmptyView, refreshComplete and the show and hide helpers.
 * Window attach and detach are forwarded to onViewAttached and onViewDetached; onResume, onPause
 * and onDestroyView are empty hooks for the owner to call.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.module.EmptyState;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.colin.library.loadmore.LoadMoreListener;
import com.colin.library.loadmore.LoadMoreRecyclerViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class BaseRecyclerView extends FrameLayout {

    /**
     * Called from the constructor before the subclass constructor body runs, so it must not rely
     * on the subclass's own fields. Returning null leaves the list with no adapter, layout
     * manager, divider or load-more listener.
     */
    protected abstract BaseListAdapter createAdapter();

    protected abstract void onLoadMore();

    protected abstract void onRefresh();

    protected void onViewAttached() {

    }

    protected void onViewDetached() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Read once during construction; returning false leaves the rows without the bottom divider.
     */
    protected boolean useItemDecoration() {
        return true;
    }

    /**
     * Also read during construction. A replacement layout must still contain every id the
     * constructor looks up: base_list_recycler_view, base_list_load_more_container, loading_view,
     * error_view, loading_dialog_view and ptr_layout.
     */
    protected int getLayoutId() {
        return R.layout.layout_base_recycler_view;
    }

    public void onDestroyView() {
    }

    private RecyclerView recyclerView;
    private LoadMoreRecyclerViewContainer loadMoreContainer;
    private BaseListAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;

    private ErrorView errorView;
    private LoadingView loadingView;

    private LoadingDialogView loadingDialogView;

    private PtrFrameLayout ptrLayout;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Both wider constructors are private and the chain passes null attributes, so the view is
     * always built without XML attributes.
     */
    private BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    private BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout's views as children, so the lookups
        // through parent and through this find the same views.
        View parent = inflate(getContext(), getLayoutId(), this);
        recyclerView = parent.findViewById(R.id.base_list_recycler_view);

        loadMoreContainer =
                (LoadMoreRecyclerViewContainer) parent.findViewById(R.id.base_list_load_more_container);

        adapter = createAdapter();
        if (adapter != null) {
            // The RecyclerView displays the wrapper, not the subclass adapter, which is why
            // refreshData notifies the wrapper.
            loadMoreAdapter = new LoadMoreAdapter(adapter);
            recyclerView.setAdapter(loadMoreAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if (useItemDecoration()) {
                recyclerView.addItemDecoration(new BottomDividerDecoration());
            }
            loadMoreContainer.useDefaultFooter();
            // The library calls this listener when the footer is reached, and it forwards to the
            // subclass's onLoadMore.
            loadMoreContainer.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    BaseRecyclerView.this.onLoadMore();
                }
            });
        }

        loadingView = parent.findViewById(R.id.loading_view);
        errorView = parent.findViewById(R.id.error_view);

        loadingDialogView = findViewById(R.id.loading_dialog_view);

        ptrLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_layout);
        ptrLayout.setPtrHandler(new PtrHandler() {
            // Pull to refresh is allowed only when the list is scrolled to the top
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Direction -1 asks whether the list can still scroll upward; false means it is at
                // the top.
                return !ViewCompat.canScrollVertically(recyclerView, -1);
            }

            // Refresh started
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The header stays in its refreshing state until refreshComplete is called.
                onRefresh();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onViewAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onViewDetached();
    }

    /**
     * Does nothing when createAdapter returned null.
     */
    protected final void refreshData() {
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    protected final LoadMoreRecyclerViewContainer getLoadMoreContainer() {
        return loadMoreContainer;
    }

    protected final void showError(EmptyState emptyState) {
        errorView.showError(emptyState);
        errorView.setVisibility(VISIBLE);
    }

    /**
     * Builds an EmptyState from the icon and text, then shows it like the other overload.
     */
    protected final void showError(int icon, String errorText) {
        EmptyState emptyState = NormalErrorPage.createError(icon, errorText);
        errorView.showError(emptyState);
        errorView.setVisibility(VISIBLE);
    }

    /** 清空列表。 */
    protected final void resetList() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /** 列表为空时显示空页面，否则隐藏。 */
    protected final void updateEmptyView() {
        // A null adapter counts as empty, so a list built without an adapter always shows the
        // empty page.
        if (adapter == null || adapter.getItemCount() == 0) {
            showError(R.drawable.image_empty_pig, getContext().getString(R.string.wv_empty_list));
        } else {
            hideError();
        }
    }

    protected final void hideError() {
        // Only changes visibility when the view is not already GONE; hideLoading and
        // hideLoadingDialog use the same guard.
        if (errorView.getVisibility() != GONE) {
            errorView.setVisibility(GONE);
        }
    }

    protected final void hideLoading() {
        if (loadingView.getVisibility() != GONE) {
            loadingView.setVisibility(GONE);
        }
    }

    public final void showLoadingDialog() {
        // isShown also checks ancestors, so while this list is hidden the call sets VISIBLE again
        // even if the dialog view already is.
        if (!loadingDialogView.isShown()) {
            loadingDialogView.setVisibility(VISIBLE);
        }
    }

    public final void showLoadingDialog(String message) {
        // When the dialog is already showing, the new message is not applied.
        if (!loadingDialogView.isShown()) {
            loadingDialogView.setMessage(message);
            loadingDialogView.setVisibility(VISIBLE);
        }
    }

    public final void hideLoadingDialog() {
        if (loadingDialogView.getVisibility() != GONE) {
            loadingDialogView.setVisibility(GONE);
        }
    }

    protected final LoadMoreAdapter getLoadMoreAdapter() {
        return loadMoreAdapter;
    }

    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * autoRefresh starts a refresh without a user gesture, which ends in onRefreshBegin and so in
     * onRefresh.
     */
    public final void startRefresh() {
        if (ptrLayout != null) {
            ptrLayout.autoRefresh();
        }
    }

    public final void refreshComplete() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }
}
