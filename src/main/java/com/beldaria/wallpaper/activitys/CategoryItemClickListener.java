/*
 * Turns a tap on a list row into a category choice: the row position indexes the same MenuItem
 * array the list shows, and that item is passed to CategoryActivity.selectCategory.
 */
package com.beldaria.wallpaper.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.beldaria.wallpaper.model.MenuItem;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryActivity activity;
	private final MenuItem[] items;

	CategoryItemClickListener(CategoryActivity categoryActivity,
			MenuItem[] items) {
		this.activity = categoryActivity;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		MenuItem item = this.items[position];
		this.activity.selectCategory(item);
	}
}
