/*
 * Renders category MenuItems as navigation rows with a title(child) label and an icon, reusing
 * views through a NavigationListViewHolder in the tag. Each row's icon starts as the loading
 * drawable, and an AsyncImageTask given the adapter's single-thread executor is started to load
 * the item's iconId.
 */
package com.beldaria.wallpaper.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaria.core.imageloader.AsyncImageTask;
import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.MenuItem;
import com.talmeren.lib.adapter.BaseArrayAdapter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class NavigationListAdapter extends BaseArrayAdapter<MenuItem> {
	final ArticleListActivity activity;

	ExecutorService executor = Executors.newSingleThreadExecutor();

	NavigationListAdapter(ArticleListActivity articleListActivity, Context c,
			MenuItem[] list) {
		super(c, list);
		this.activity = articleListActivity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NavigationListViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = activity.activity
					.inflateView(R.layout.navigation_list_item);

			viewHolder = new NavigationListViewHolder(this);

			viewHolder.title = (TextView) convertView
					.findViewById(R.id.list_item_title);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.list_item_icon);

			convertView.setTag(viewHolder);
		}

		viewHolder = (NavigationListViewHolder) convertView.getTag();
		MenuItem item = getItem(position);

		// A category Nature whose getChild returns 8 shows Nature(8).
		viewHolder.title.setText(new StringBuilder(String.valueOf(item
				.getTitle())).append("(").append(item.getChild())
				.append(")").toString());
		viewHolder.icon
				.setImageResource(R.drawable.core_image_loading_80x80);

		// Any exception from building or starting the task is printed and the row keeps the
		// loading image.
		try {
			AsyncImageTask imageTask = new AsyncImageTask(executor,
					viewHolder.icon, item.getIconId());
			imageTask.load();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
