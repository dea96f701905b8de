package com.beldaria.wallpaper.activitys;

import android.view.View;
import android.widget.TextView;

/**
 * Same as ArticleDetailsHideRunnable: it hides the given text view.
 */
final class ArticleListHideRunnable implements Runnable {
	final ArticleDetailsActivity activity;

	private final TextView textView;

	ArticleListHideRunnable(ArticleDetailsActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public final void run() {
		textView.setVisibility(View.GONE);
	}
}
