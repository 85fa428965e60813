/*
 * Shows a mixed list of rows, where each ItemViewCreator builds, collects and binds its own row
 * view, and the adapter only routes positions to items. appendItems and prependItems record every
 * item's view type in itemTypes, which getViewTypeCount reports. getView reuses convertView only
 * when the view type tagged on it matches the item's type. Items whose needsRefresh is true
 * instead get a view kept in viewCache under the item's hashCode. release recycles the items and
 * nulls the adapter's state, so it has to be the last call made on the adapter.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.pig.travel.module.SynchronizedLruMap;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CachedItemAdapter extends BaseAdapter implements Releasable,
		ListViewForScrollView.ScrollChangeListener {
	/*
	 * 数据
	 */
	protected List<ItemViewCreator> items;
	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * Holds the views built for needsRefresh items, keyed by item hashCode, so the same item
	 * object gets back the same view instance whatever position or convertView it is shown with.
	 */
	SynchronizedLruMap<Integer, View> viewCache = new SynchronizedLruMap<Integer, View>();
	protected Set<Integer> itemTypes;
	private boolean singleItemMode = false;
	/**
	 * Tag key under which every built row stores the view type it was created for; getView
	 * compares this before reusing a convertView.
	 */
	private int viewTypeTagKey = -1;

	public CachedItemAdapter(final Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = new ArrayList<ItemViewCreator>();
		this.itemTypes = new HashSet<Integer>();
	}

	/**
	 * 
	 * @see android.widget.BaseAdapter#getViewTypeCount()
	 */
	@Override
	public final int getViewTypeCount() {
		// ListView needs at least one view type, so an adapter with no recorded types still
		// reports 1.
		if (itemTypes.size() <= 0) {
			return 1;
		}
		return itemTypes.size();
	}

	@Override
	public final Object getItem(final int position) {
		return getItemAt(position);
	}

	/**
	 * 清空所有数据
	 */
	public final void clearItems() {
		if (items != null && items.size() > 0) {
			items.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * appendItems does the single notifyDataSetChanged; itemTypes is not cleared here, so types
	 * from earlier lists stay counted.
	 */
	public final void setItems(final List<? extends ItemViewCreator> items) {
		this.items.clear();
		appendItems(items);
	}

	/**
	 * 
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public final boolean isEnabled(final int position) {
		final ItemViewCreator item = getItemAt(position);
		if (item != null) {
			return item.isEnabled();
		}
		return super.isEnabled(position);
	}

	/**
	 * 向前面追加数据
	 */
	public final void prependItems(final List<? extends ItemViewCreator> items) {
		// Each item goes to index 0 in turn, so a prepended batch ends up reversed: prepending [A,
		// B] to [C] yields [B, A, C].
		for (final ItemViewCreator item : items) {
			itemTypes.add(item.getViewType());
			this.items.add(0, item);
		}
		notifyDataSetChanged();
	}

	/**
	 * 向后追加数据
	 */
	public final void appendItems(final List<? extends ItemViewCreator> items) {
		for (final ItemViewCreator item : items) {
			itemTypes.add(item.getViewType());
			this.items.add(item);
		}
		notifyDataSetChanged();
	}

	/**
	 * Unlike appendItems, this neither records the item's view type nor calls
	 * notifyDataSetChanged.
	 */
	public final void addItem(final ItemViewCreator item) {
		this.items.add(item);
	}

	/**
	 * 
	 * @see android.widget.BaseAdapter#getItemViewType(int)
	 */
	@Override
	public final int getItemViewType(final int position) {
		final ItemViewCreator item = getItemAt(position);
		if (item != null) {
			return item.getViewType();
		}
		return super.getItemViewType(position);
	}

	/**
	 * @see android.widget.BaseAdapter#unregisterDataSetObserver(android.database.DataSetObserver)
	 */
	@Override
	public final void unregisterDataSetObserver(
			final DataSetObserver dataSetObserver) {
		// DataSetObservable rejects a null observer with an exception, so null is simply ignored
		// here.
		if (dataSetObserver != null) {
			super.unregisterDataSetObserver(dataSetObserver);
		}
	}

	/**
	 * Returns the live backing list, so edits through it bypass type tracking and change
	 * notification.
	 */
	public final List<ItemViewCreator> getItems() {
		return items;
	}

	/**
	 * 获取数据项数量
	 */
	@Override
	public final int getCount() {
		// In singleItemMode the count is capped at 1: with 5 items only position 0 is shown.
		final int size = ListUtils.safeSize(items);
		if (singleItemMode && size > 1) {
			return 1;
		}
		return size;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	public final ItemViewCreator getItemAt(final int position) {
		return ListUtils.getOrNull(items, position);
	}

	/**
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		final ItemViewCreator item = getItemAt(position);
		View view = convertView;
		SparseArray<View> views = null;
		Object tag = view != null ? view.getTag(viewTypeTagKey) : null;
		if (item.needsRefresh()) { // 如果要动态更新，那么使用缓存的视图
			// The cache is keyed by hashCode, not position, so a refreshing item ignores
			// convertView entirely.
			view = viewCache.get(item.hashCode());
			if (view == null) {
				view = item.createView(context, inflater, parent);
				views = item.collectViews(view);
				view.setTag(views);
				view.setTag(viewTypeTagKey, item.getViewType());
			} else {
				views = (SparseArray<View>) view.getTag();
			}
			// Stored after every lookup, whether it was a hit or a newly built view.
			viewCache.put(item.hashCode(), view);
		} else {
			// A convertView built for another type is not reused: a view tagged 2 offered for a
			// type-3 item leads to a fresh createView.
			if (view != null && tag != null
					&& ((Integer) tag) == item.getViewType()) {
				views = (SparseArray<View>) view.getTag();
			} else {
				view = item.createView(context, inflater, parent);
				views = item.collectViews(view);
				view.setTag(views);
				view.setTag(viewTypeTagKey, item.getViewType());
			}
		}
		// Binding runs on every call, for cached, recycled and new views alike, using the
		// sub-views collected when the view was built.
		item.bindView(context, view, views);
		return view;
	}

	@Override
	public final void release() {
		// Each item is recycled before the list is cleared; afterwards items, inflater, viewCache
		// and context are all null.
		if (items != null) {
			for (final ItemViewCreator item : items) {
				item.recycle();
			}
			items.clear();
		}
		inflater = null;
		if (viewCache != null) {
			viewCache.clear();
		}
		items = null;
		viewCache = null;
		context = null;
	}
}
