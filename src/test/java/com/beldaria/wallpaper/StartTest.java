package com.beldaria.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beldaria.wallpaper.activitys.ArticleListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: the manifest's launcher activity, then the article list after the cover's delay.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsCoverThenOpensArticleList() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.beldaria.wallpaper");
		Activity cover = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertTrue(cover instanceof CoverActivity);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(cover.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		Intent next = shadowOf(cover).getNextStartedActivity();
		assertEquals(ArticleListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(cover.isFinishing());
		Robolectric.buildActivity(ArticleListActivity.class, next).setup();
	}
}
