/*
 * Keeps the thumbnail view of one recycled row for ArticleDetailsImageAdapter.
 */
package com.beldaria.wallpaper.activitys;

import android.widget.ImageView;

final class ImageViewHolder {
	public ImageView thumbnail;
	final ArticleDetailsImageAdapter adapter;

	ImageViewHolder(ArticleDetailsImageAdapter adapter) {
		this.adapter = adapter;
	}
}
