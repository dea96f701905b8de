/*
 * Renders the shared ImageGroup list as article rows, reusing inflated rows through an
 * ArticleListViewHolder kept in the view tag. ImageGroup fields carry what onResponse stored in
 * them: the title with the image count, four counters, and an icon URL in the description that is
 * handed to the activity's image loader.
 */
package com.beldaria.wallpaper.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.ImageGroup;
import com.talmeren.lib.adapter.BaseListAdapter;

import java.util.List;

final class ArticleListAdapter extends BaseListAdapter<ImageGroup> {
	final ArticleListActivity activity;

	ArticleListAdapter(ArticleListActivity articleListActivity, Context c,
			List<ImageGroup> list) {
		super(c, list);
		this.activity = articleListActivity;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ArticleListViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = activity.activity
					.inflateView(R.layout.article_list_item);
			viewHolder = new ArticleListViewHolder(this);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.browseTimes = (TextView) convertView
					.findViewById(R.id.browseTimes);
			viewHolder.upTimes = (TextView) convertView
					.findViewById(R.id.upTimes);
			viewHolder.downTimes = (TextView) convertView
					.findViewById(R.id.downTimes);
			viewHolder.commentTimes = (TextView) convertView
					.findViewById(R.id.commentTimes);
			convertView.setTag(viewHolder);
		}

		viewHolder = (ArticleListViewHolder) convertView.getTag();
		ImageGroup item = getItem(position);

		// The title shows as title(count), so a group titled Spring with 12 images reads
		// Spring(12); String.valueOf turns a null title into the text null.
		viewHolder.title.setText(new StringBuilder(String.valueOf(item
				.getTitle())).append("(").append(item.getPosition())
				.append(")").toString());
		// Counters come from the reused ImageGroup fields: startTime holds browse times,
		// updateTime up times, createTime down times and endTime comment times.
		viewHolder.browseTimes.setText("" + item.getStartTime());
		viewHolder.upTimes.setText("" + item.getUpdateTime());
		viewHolder.downTimes.setText("" + item.getCreateTime());
		viewHolder.commentTimes.setText("" + item.getEndTime());

		// The loading drawable covers a recycled icon until the loader shows the new picture.
		viewHolder.icon.setImageDrawable(activity.loadingDrawable);

		String url = item.getDescription();

		activity.imageLoader.display(viewHolder.icon, url);
		return convertView;
	}
}
