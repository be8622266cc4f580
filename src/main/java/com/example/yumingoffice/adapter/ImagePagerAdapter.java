/*
 * Supplies a fixed list of prepared views as the pages of a ViewPagerFixed, indexing with position
 * % count and returning each view itself as its page key. Replacing the list through setViews and
 * then notifying rebuilds every page, because no page keeps its position.
 */
package com.example.yumingoffice.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.example.yumingoffice.view.ViewPagerFixed;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	private ArrayList<View> views;
	private int count;
	private Activity activity;

	public ImagePagerAdapter(ArrayList<View> views, Activity activity) {
		this.views = views;
		// The count is cached here and in setViews, so views must be swapped only through
		// setViews, or getCount and the modulo indexing fall out of step with the list.
		count = views == null ? 0 : views.size();
		this.activity = activity;
	}

	public void setViews(ArrayList<View> views) {
		this.views = views;
		count = views == null ? 0 : views.size();
	}

	@Override
	public int getCount() {
		return count;

	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
		// which is what lets a new list from setViews take effect.
		return POSITION_NONE;
	}

	/**
	 * The container must be a ViewPagerFixed; the view at the wrapped index is removed from it.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPagerFixed) container).removeView(views.get(position % count));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The view goes in at child index 0, and its drawing cache is turned on; any exception
		// here is swallowed and the view is still returned.
		try {
			((ViewPagerFixed) container).addView(views.get(position % count),
					0);
			views.get(position % count).setDrawingCacheEnabled(true);
			views.get(position % count).setOnLongClickListener(
					new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {
							// consume long presses
							return true;
						}
					});
		} catch (Exception e) {
		}
		return views.get(position % count);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}
}
