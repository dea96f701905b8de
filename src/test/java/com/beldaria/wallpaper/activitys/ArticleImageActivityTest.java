/*
 * Opens the full-screen viewer by tapping a thumbnail of the newest list's third article, which
 * has four images, against the content server. tapThumbnail returns an activity controller that
 * has not been set up, so a test can hold the server's lock through setup and catch the page
 * before its download is answered. The first test checks the opening page, its index text, the
 * cached original file and a later page's download. The second checks that the arc menu spreads
 * and gathers, that set and share point at the cached original, and that back finishes the viewer.
 */
package com.beldaria.wallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.beldaria.core.imagecache.ImageCache;
import com.beldaria.wallpaper.AppDriver;
import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.Info;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The full-screen image viewer and its arc menu against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleImageActivityTest {

	@Rule
	public final AppDriver.Server content = new AppDriver.Server();

	/** Opens the newest list's third article (four images) and taps its thumbnail at index. */
	private ActivityController<ArticleImageActivity> tapThumbnail(int index) throws Exception {
		ArticleDetailsActivity details = AppDriver.openArticle(2, content.server);
		ViewGroup grid = (ViewGroup) details.findViewById(R.id.image_gridview);
		AppDriver.waitFor(() -> grid.getChildCount() > 0);
		((TableRow) grid.getChildAt(index / 3)).getChildAt(index % 3).performClick();
		Intent next = shadowOf(details).getNextStartedActivity();
		assertEquals(ArticleImageActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ArticleImageActivity.class, next);
	}

	@Test
	public void viewerOpensAtTheTappedImageAndDownloadsEachOriginal() throws Exception {
		ActivityController<ArticleImageActivity> controller = tapThumbnail(1);
		ArticleImageActivity viewer;
		ImageView page;
		// While the server's lock is held its answers wait, so the tapped page still shows the
		// loading drawable.
		synchronized (content.server) {
			viewer = controller.setup().get();
			page = (ImageView) viewer.imageViews.get(1);
			assertEquals("LoadingDrawable", page.getDrawable().getClass().getSimpleName());
		}
		TextView pageIndex = (TextView) viewer.findViewById(R.id.pageIndex);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpagerLayout);
		// The index text counts from 1 out of 4, while the pager counts from 0.
		assertEquals("2/4", pageIndex.getText().toString());
		assertEquals(1, pager.getCurrentItem());
		AppDriver.waitForImage(page, 480);
		Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
		// Setting the same bitmap again must not recycle it.
		page.setImageBitmap(shown);
		assertFalse(shown.isRecycled());
		String url = ((Info) viewer.articles.get(1)).getCoverUrl();
		assertTrue(url.endsWith("/img/original/12102.png"));
		// The original is saved to the image cache under its URL.
		assertTrue(ImageCache.getCacheFile(url).isFile());

		// Moving to the last page updates the text to 4/4 and downloads that page's original.
		pager.setCurrentItem(3);
		assertEquals("4/4", pageIndex.getText().toString());
		AppDriver.waitForImage((ImageView) viewer.imageViews.get(3), 480);
	}

	private static void idle() {
		// One second of looper time lets the menu's animations finish before visibilities are
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void arcMenuSpreadsGathersAndSetsSharesOrLeaves() throws Exception {
		ArticleImageActivity viewer = tapThumbnail(0).setup().get();
		AppDriver.waitForImage((ImageView) viewer.imageViews.get(0), 480);
		File original = ImageCache.getCacheFile(((Info) viewer.articles.get(0)).getCoverUrl());
		ViewGroup buttons = (ViewGroup) viewer.findViewById(R.id.composer_buttons_wrapper);
		View toggle = viewer.findViewById(R.id.composer_buttons_show_hide_button);

		// The first toggle makes every button visible, and the second hides them all.
		toggle.performClick();
		idle();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			assertEquals(View.VISIBLE, buttons.getChildAt(i).getVisibility());
		}
		toggle.performClick();
		idle();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			assertEquals(View.GONE, buttons.getChildAt(i).getVisibility());
		}

		// The menu is opened again before the set button is tapped. The started intent wraps an
		// attach-data intent for the cached original's file URI.
		toggle.performClick();
		viewer.findViewById(R.id.composer_button_set).performClick();
		Intent set = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, set.getAction());
		assertEquals(Uri.fromFile(original), set.getData());

		toggle.performClick();
		// Share likewise wraps a send intent whose stream is the same cached file.
		viewer.findViewById(R.id.composer_button_share).performClick();
		Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(original), share.getParcelableExtra(Intent.EXTRA_STREAM));

		viewer.findViewById(R.id.composer_button_back).performClick();
		assertTrue(viewer.isFinishing());
	}
}
