/*
 * On an item click, opens ArticleImageActivity through the details activity's navigation helper,
 * passing the clicked position as a string id rather than any id of the item.
 */
package com.beldaria.wallpaper.activitys;

import android.view.View;
import android.widget.AdapterView;

final class ArticleDetailsItemClickListener implements
		AdapterView.OnItemClickListener {
	final ArticleDetailsActivity activity;

	ArticleDetailsItemClickListener(ArticleDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.activity.navigateWithId(ArticleImageActivity.class,
				String.valueOf(position));
	}
}
