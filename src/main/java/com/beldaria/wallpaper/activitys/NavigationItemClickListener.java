/*
 * Turns a tap in the category list into a category listing on the main screen: highlights the row,
 * resets the list to type 3, stores the category's id and loads the first page.
 */
package com.beldaria.wallpaper.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.beldaria.wallpaper.model.MenuItem;

final class NavigationItemClickListener implements
		AdapterView.OnItemClickListener {
	final ArticleListActivity activity;

	private final MenuItem[] categories;

	NavigationItemClickListener(ArticleListActivity articleListActivity,
			MenuItem[] categories) {
		this.activity = articleListActivity;
		this.categories = categories;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedNavigationItem(view);
		MenuItem category = categories[position];
		activity.switchListType(3);
		// Set before loadArticles, which reads it and sends it as categoryId for type 3.
		activity.categoryId = category.getId();
		activity.loadArticles();
	}
}
