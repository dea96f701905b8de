/*
 * Builds each row of the category list: row views are recycled through a CategoryViewHolder kept
 * in the view's tag, the title shows the item's title with its child count, and the thumbnail is
 * loaded by an AsyncImageTask on an executor owned by this adapter.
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

final class CategoryListAdapter extends BaseArrayAdapter {
	/**
	 * Every AsyncImageTask this adapter creates is given this executor, which has a single worker
	 * thread.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();
	final CategoryActivity activity;

	CategoryListAdapter(CategoryActivity categoryActivity,
			Context context, MenuItem[] items) {
		super(context, items);
		this.activity = categoryActivity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh view is inflated and given a holder; a recycled convertView already carries
		// its holder as its tag.
		if (convertView == null) {
			convertView = this.activity.activity.inflateView(R.layout.category_list_item);
			CategoryViewHolder viewHolder = new CategoryViewHolder(this);
			viewHolder.title = ((TextView) convertView
					.findViewById(R.id.title));
			viewHolder.thumbnail = ((ImageView) convertView
					.findViewById(R.id.thumbnailt));

			convertView.setTag(viewHolder);
		}
		CategoryViewHolder holder = (CategoryViewHolder) convertView
				.getTag();
		MenuItem item = (MenuItem) getItem(position);
		// For example, title Nature with child 12 reads "Nature(12)".
		holder.title.setText(item.getTitle() + "("
				+ item.getChild() + ")");
		// The placeholder is set first, so a recycled row stops showing the previous item's image
		// before the new load starts.
		holder.thumbnail.setImageResource(R.drawable.core_image_loading_80x80);

		try {

			AsyncImageTask task = new AsyncImageTask(
					this.executor, holder.thumbnail,
					item.getIconId());
			task.load();
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		return convertView;
	}
}
