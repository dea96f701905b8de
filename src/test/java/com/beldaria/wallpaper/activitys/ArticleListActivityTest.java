/*
 * Opens the article list through the app's start and checks its paging, menus, side categories,
 * image loading, back key and network failure. open fills the list and listView fields and waits
 * for the first 20 articles. waitForArticles waits for the activity's loading flag to clear with
 * the wanted count. scrollToEnd selects the position just past the last article, which brings the
 * footer into view. Request counts come from the paths the content server recorded, matched by
 * their number.
 */
package com.beldaria.wallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldaria.core.imagecache.ImageCache;
import com.beldaria.wallpaper.AppDriver;
import com.beldaria.wallpaper.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The article list's jobs against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

	@Rule
	public final AppDriver.Server content = new AppDriver.Server();

	/**
	 * Set by open, or directly by tests that build the activity another way.
	 */
	private ArticleListActivity list;
	private ListView listView;

	private void open() throws Exception {
		list = AppDriver.start();
		listView = (ListView) list.findViewById(R.id.home_listview);
		waitForArticles(20);
	}

	private void waitForArticles(int count) {
		// Waiting only on the size could pass mid-load, so loading must be false too.
		AppDriver.waitFor(() -> !list.loading && list.articles.size() == count);
	}

	private String footer() {
		// The list's first footer view holds the loading or last-page text.
		return ((TextView) shadowOf(listView).getFooterViews().get(0)).getText().toString();
	}

	private void scrollToEnd() {
		listView.setSelection(list.articles.size());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageUntilAShortOne() throws Exception {
		open();
		assertEquals("正在加载中...", footer());
		scrollToEnd();
		// The next page holds only 3 articles, making 23, and article 20 is id 103. The footer
		// then reports the last page.
		waitForArticles(23);
		assertEquals(103L, (long) list.articles.get(20).getId());
		assertEquals("已经是最后一页了", footer());

		// Scrolling to the end again sends no third page request, so 1002 stays at 2 requests.
		scrollToEnd();
		AppDriver.waitFor(() -> listView.getLastVisiblePosition() == 23);
		assertEquals(2, content.requestsTo("1002"));
	}

	@Test
	public void menuEntriesSwitchTheListFromItsFirstPage() throws Exception {
		open();
		scrollToEnd();
		waitForArticles(23);

		View hot = list.findViewById(R.id.menu_hot);
		// The hot entry reloads from its own first page, led by article 114. It selects the entry,
		// resets the footer, and pages to 23 with two 1008 requests.
		hot.performClick();
		waitForArticles(20);
		assertEquals(114L, (long) list.articles.get(0).getId());
		assertTrue(hot.isSelected());
		assertEquals("正在加载中...", footer());
		scrollToEnd();
		waitForArticles(23);
		assertEquals(2, content.requestsTo("1008"));

		// Random sends a 1007 request and deselects hot.
		list.findViewById(R.id.menu_random).performClick();
		waitForArticles(20);
		assertTrue(content.server.requests.get(content.server.requests.size() - 1).endsWith("/1007"));
		assertFalse(hot.isSelected());

		// Back on newest, the first page is led by article 123 again.
		list.findViewById(R.id.menu_new).performClick();
		waitForArticles(20);
		assertEquals(123L, (long) list.articles.get(0).getId());
	}

	@Test
	public void sideMenuLoadsCategoriesOnceAndOpensOne() throws Exception {
		open();
		View toggle = list.findViewById(R.id.menu_toggle);
		toggle.performClick();
		ListView categories = (ListView) list.findViewById(R.id.categoryListView);
		// Waiting for position 2 to become visible means three category rows are laid out.
		AppDriver.waitFor(() -> categories.getLastVisiblePosition() == 2);
		View row = categories.getChildAt(1);
		assertEquals("动漫(5)", ((TextView) row.findViewById(R.id.list_item_title)).getText().toString());
		AppDriver.waitForImage((ImageView) row.findViewById(R.id.list_item_icon), 80);
		// Closing and reopening the side menu sends no second 1001 request, so categories load
		// once.
		toggle.performClick();
		toggle.performClick();
		assertEquals(1, content.requestsTo("1001"));

		categories.performItemClick(row, 1, 1);
		// Row 1's category holds 5 articles, 115 down to 111, and the footer reports the last
		// page.
		waitForArticles(5);
		assertEquals(115L, (long) list.articles.get(0).getId());
		assertEquals(111L, (long) list.articles.get(4).getId());
		assertEquals("已经是最后一页了", footer());
	}

	@Test
	public void startedWithACategoryIdItListsThatCategory() throws Exception {
		// The app is started first. The list is then built with a category id extra and shows that
		// category's 5 articles, led by 115.
		Intent intent = new Intent(AppDriver.start(), ArticleListActivity.class).putExtra("id", 2L);
		list = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
		waitForArticles(5);
		assertEquals(115L, (long) list.articles.get(0).getId());
	}

	@Test
	public void aReusedIconShowsItsNewestUrlAndACachedOneIsNotFetchedAgain() throws Exception {
		open();
		ImageView icon = (ImageView) listView.getChildAt(0).findViewById(R.id.icon);
		AppDriver.waitForImage(icon, 80);
		String cachedUrl = list.articles.get(0).getDescription();
		File cached = ImageCache.getCacheFile(cachedUrl);
		// A last-modified time of 0 shows whether the cached file is written again.
		cached.setLastModified(0);
		ImageView probe = new ImageView(list);
		// With the server held, the icon is asked for a new URL and then for the cached one, and
		// the probe for a third URL, so no answer arrives between the calls.
		synchronized (content.server) {
			list.imageLoader.display(icon, "http://content.example/img/thumb/9001.png");
			list.imageLoader.display(icon, cachedUrl);
			list.imageLoader.display(probe, "http://content.example/img/thumb/9002.png");
		}
		// Once the probe's 120 pixel picture arrives, the icon still shows the 80 pixel cached
		// picture and its file is untouched.
		AppDriver.waitForImage(probe, 120);
		assertEquals(80, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		assertEquals(0, cached.lastModified());
	}

	private void pressBack() {
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void settingsAndMoreOpenMoreAndBackExitsOnlyWhenPressedTwice() throws Exception {
		open();
		list.findViewById(R.id.settings).performClick();
		assertEquals(MoreActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		list.findViewById(R.id.more).performClick();
		assertEquals(MoreActivity.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());

		pressBack();
		assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
		assertFalse(list.isFinishing());
		// Real time passes, not looper time, so the next press shows the prompt again instead of
		// finishing.
		Thread.sleep(5300);
		// Clears earlier toasts so the next check sees only the new one.
		ShadowToast.reset();
		pressBack();
		assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
		assertFalse(list.isFinishing());
		pressBack();
		assertTrue(list.isFinishing());
	}

	@Test
	public void failedRequestShowsNetworkToast() throws Exception {
		// With the server stopped and the field null, requests cannot connect, and the rule's
		// after step skips stopping it again.
		content.server.stop();
		content.server = null;
		list = AppDriver.start();
		AppDriver.waitFor(() -> "网络不给力。".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list.isFinishing());
		assertEquals(0, list.articles.size());
	}
}
