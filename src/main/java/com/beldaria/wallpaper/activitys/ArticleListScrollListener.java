/*
 * Drives endless paging: on each scroll callback it checks whether the last row is in view and,
 * when no load is pending and more pages exist, advances the page and calls loadArticles.
 */
package com.beldaria.wallpaper.activitys;

import android.util.Log;
import android.widget.AbsListView;

final class ArticleListScrollListener implements AbsListView.OnScrollListener {
	final ArticleListActivity activity;

	ArticleListScrollListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer, so with 20 articles there are 21 rows and the load
		// fires once the footer is visible.
		int catchCount = firstVisibleItem + visibleItemCount;

		Log.d("=====当前条数====", catchCount + "");

		// load the next page once the end of the list is visible
		if ((catchCount == totalItemCount) && (!activity.loading)
				&& (activity.hasMore)) {
			activity.page += 1;
			activity.loadArticles();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
