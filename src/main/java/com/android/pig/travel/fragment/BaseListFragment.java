/*
 * Base for fragments that show one list in a RecyclerView with a load-more footer plus the shared
 * loading and error views. onCreate asks the subclass for a BaseHandler controller and a BaseView
 * data source and subscribes the data source to the controller. onCreateView produces the base
 * layout; onViewCreated finds the list, wraps the subclass adapter in a LoadMoreAdapter and
 * forwards load-more requests to the abstract onLoadMore. Subclasses supply the adapter, the
 * load-more action, the controller and the data source.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.DividerItemDecoration;
import com.android.pig.travel.auth.callback.CommentCallback;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.LoadingView;
import com.colin.library.loadmore.LoadMoreRecyclerViewContainer;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

public abstract class BaseListFragment extends BaseFragment implements CommentCallback {

    private RecyclerView recyclerView;

    private LoadMoreRecyclerViewContainer loadMoreContainer;

    private com.colin.library.loadmore.LoadMoreAdapter loadMoreAdapter;

    private BaseListAdapter adapter;

    private BaseHandler controller;
    private BaseView dataSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        controller = createController();
        dataSource = createDataSource();
        // If either factory returns null nothing is wired, and the data source receives no
        // controller events.
        if (controller != null && dataSource != null) {
            controller.addListener(dataSource);
        }
    }

    /**
     * Inflates base_list_fragment without attaching it to root, because the fragment framework
     * adds the returned view to the container itself.
     */
    static final View inflateBaseLayout(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(R.layout.base_list_fragment, root, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
        // Packs the fragment, the arguments and the join point into a BaseListFragmentViewCreator
        // closure, lets FragmentAspectj run it, and returns the View it yields.
        return (View) aspectj.fragmentOnCreateViewMethod(new BaseListFragmentViewCreator(args).linkClosureAndJoinPoint());
    }

    // join point handed to the view creation tracking aspect
    private static final org.aspectj.lang.JoinPoint.StaticPart onCreateViewJoinPoint;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseListFragment.java", BaseListFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.android.pig.travel.fragment.BaseListFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 55);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view produced by onCreateView, the same one passed in as view.
        final View root = getView();

        recyclerView = root.findViewById(R.id.base_list_recycler_view);
        loadMoreContainer = root.findViewById(
                R.id.base_list_load_more_container);

        adapter = createAdapter();
        // With a null adapter the RecyclerView gets no adapter, layout manager, divider or
        // load-more listener, though the loading and error views are still registered below.
        if (adapter != null) {
            loadMoreAdapter = new com.colin.library.loadmore.LoadMoreAdapter(adapter);
            // The RecyclerView holds the LoadMoreAdapter wrapper, so recyclerView.getAdapter()
            // returns the wrapper rather than the subclass adapter.
            recyclerView.setAdapter(loadMoreAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new DividerItemDecoration());

            loadMoreContainer.useDefaultFooter();
            loadMoreContainer.setLoadMoreListener(new com.colin.library.loadmore.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    BaseListFragment.this.onLoadMore();
                }
            });
        }

        // Registers the layout's views with BaseFragment so that showLoading, showErrorPage and
        // the hide methods have views to act on.
        setLoadingView((LoadingView) root.findViewById(R.id.loading_view));
        setErrorView((ErrorView) root.findViewById(R.id.error_view));
    }

    protected abstract BaseListAdapter createAdapter();

    protected abstract void onLoadMore();

    protected abstract BaseHandler createController();

    protected abstract BaseView createDataSource();
}
