/*
 * Runs on the exit timer's thread after the delay and clears exitPending, so the next back press
 * arms the exit again instead of leaving.
 */
package com.beldaria.wallpaper.activitys;

import java.util.TimerTask;

final class ExitConfirmTimerTask extends TimerTask {
	final ArticleListActivity activity;

	ExitConfirmTimerTask(ArticleListActivity articleListActivity) {
		this.activity = articleListActivity;
	}

	@Override
	public final void run() {
		this.activity.exitPending = false;
	}
}
