/*
 * Opens ArticleDetailsActivity for the tapped article, passing its ImageGroup id as a string
 * through the activity's navigation helper.
 */
package com.beldaria.wallpaper.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.beldaria.wallpaper.model.ImageGroup;

final class ArticleListItemClickListener implements
		AdapterView.OnItemClickListener {
	final ArticleListActivity activity;

	ArticleListItemClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// the footer view lies past the last article
		if (position < activity.articles.size()) {
			// With 20 articles the footer sits at position 20, fails the test above and opens
			// nothing.
			ImageGroup imageGroup = activity.articles.get(position);
			activity.activity.navigateWithId(ArticleDetailsActivity.class,
					String.valueOf(imageGroup.getId()));
		}
	}
}
