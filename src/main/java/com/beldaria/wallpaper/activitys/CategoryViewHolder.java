/*
 * Caches a row's title and thumbnail views, set once when CategoryListAdapter.getView inflates the
 * row.
 */
package com.beldaria.wallpaper.activitys;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder {
	final CategoryListAdapter adapter;
	public ImageView thumbnail;
	public TextView title;

	CategoryViewHolder(CategoryListAdapter categoryListAdapter) {
		this.adapter = categoryListAdapter;
	}
}
