/*
 * Turns an array of Info records into image tiles, reusing recycled rows through an
 * ImageViewHolder kept in each row's tag. Each row first gets the activity's placeholder drawable,
 * then the activity's image loader is asked to display the image whose address is the Info's name.
 */
package com.beldaria.wallpaper.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.Info;
import com.talmeren.lib.adapter.BaseArrayAdapter;

final class ArticleDetailsImageAdapter extends BaseArrayAdapter<Info> {
	final ArticleDetailsActivity activity;

	ArticleDetailsImageAdapter(ArticleDetailsActivity articleDetailsActivity,
			Context c, Info[] list) {
		super(c, list);
		this.activity = articleDetailsActivity;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = activity.activity
					.inflateView(R.layout.article_details_image_item);
			viewHolder = new ImageViewHolder(this);

			viewHolder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnailt);
			convertView.setTag(viewHolder);
		}

		// The holder is read back from the tag on both paths, so a new row and a recycled row are
		// filled the same way.
		viewHolder = (ImageViewHolder) convertView.getTag();
		Info item = getItem(position);

		// The placeholder goes in first so a recycled row does not keep the previous item's
		// picture while the loader works.
		viewHolder.thumbnail.setImageDrawable(activity.placeholderDrawable);

		String url = item.getName();

		activity.imageLoader.display(viewHolder.thumbnail, url);
		return convertView;
	}
}
