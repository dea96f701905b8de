/*
 * Keeps the title and icon views of one recycled navigation row for NavigationListAdapter.
 */
package com.beldaria.wallpaper.activitys;

import android.widget.ImageView;
import android.widget.TextView;

final class NavigationListViewHolder {
	public TextView title;
	public ImageView icon;
	final NavigationListAdapter adapter;

	NavigationListViewHolder(NavigationListAdapter adapter) {
		this.adapter = adapter;
	}
}
