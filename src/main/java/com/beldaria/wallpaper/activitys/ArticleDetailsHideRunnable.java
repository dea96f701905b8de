/*
 * Hides the text view given at construction when run; GONE, unlike INVISIBLE, also frees the space
 * the view took in the layout.
 */
package com.beldaria.wallpaper.activitys;

import android.view.View;
import android.widget.TextView;

final class ArticleDetailsHideRunnable implements Runnable {
	final ArticleDetailsActivity activity;

	private final TextView textView;

	ArticleDetailsHideRunnable(ArticleDetailsActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public final void run() {
		textView.setVisibility(View.GONE);
	}
}
