/*
 * Keeps the image viewer's page counter in step with the pager by writing a one-based
 * "current/total" label each time a page is selected; the scroll callbacks do nothing.
 */
package com.beldaria.wallpaper.activitys;

import android.support.v4.view.ViewPager;

final class ArticleImagePageChangeListener implements
		ViewPager.OnPageChangeListener {
	final ArticleImageActivity activity;

	private final int pageCount;

	ArticleImagePageChangeListener(ArticleImageActivity articleImageActivity,
			int count) {
		this.activity = articleImageActivity;
		this.pageCount = count;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// The zero-based position is incremented before use, so selecting position 0 of 5 pages
		// shows 1/5.
		activity.pageIndexView.setText(new StringBuilder(String.valueOf(++position)).append("/").append(this.pageCount).toString());
	}
}
