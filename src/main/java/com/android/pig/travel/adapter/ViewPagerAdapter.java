/*
 * Pages a ViewPager through views built in advance: instantiateItem adds the list's view to the
 * container and returns that same view as the page key, so isViewFromObject is an identity check
 * and destroyItem removes the view at the same list position.
 */
package com.android.pig.travel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
	private List<? extends View> views = null;
	private String[] titles;	
	public ViewPagerAdapter(List<? extends View> views) {
		this.views = views;
	}	
	public ViewPagerAdapter(List<? extends View> views,String[] titles) {
		this.views = views;
		this.titles = titles;
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		// Missing or too few titles give an empty title: with 3 views and 2 titles, page 2 is
		// titled "".
		if(titles == null || titles.length <= position) {
			return "";
		}
		return titles[position];
	}	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public final int getCount() {
		return views.size();
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
