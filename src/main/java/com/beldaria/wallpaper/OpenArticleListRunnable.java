/*
 * Runs once after the splash delay. It calls into com.umeng.a.a, sets the API base URL so every
 * ApiUrls field is filled, opens ArticleListActivity and finishes the cover screen.
 */
package com.beldaria.wallpaper;

import com.beldaria.wallpaper.activitys.ArticleListActivity;

final class OpenArticleListRunnable implements Runnable {

	final CoverActivity coverActivity;

	OpenArticleListRunnable(CoverActivity coverActivity) {
		this.coverActivity = coverActivity;
	}

	@Override
	public final void run() {
		com.umeng.a.a.e(coverActivity.activity);
		ApiUrls.setBaseUrl("http://content.example/api/5001/");
		coverActivity.activity.navigateTo(ArticleListActivity.class);
		coverActivity.activity.finish();
	}
}
