/*
 * Holds the views of one article row so ArticleListAdapter can fill a recycled row without looking
 * them up again.
 */
package com.beldaria.wallpaper.activitys;

import android.widget.ImageView;
import android.widget.TextView;

final class ArticleListViewHolder {
	public TextView title;
	public TextView browseTimes;
	public TextView upTimes;
	public TextView downTimes;
	public TextView commentTimes;
	public ImageView icon;
	final ArticleListAdapter adapter;

	ArticleListViewHolder(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}
}
