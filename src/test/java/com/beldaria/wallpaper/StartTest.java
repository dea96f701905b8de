/*
 * Runs the app from its launcher through the cover to the article list and checks the first page.
 * It waits until the list holds 20 articles plus the footer and a row is laid out. Every title
 * must be three or four Han characters. The first row's title, counters and 80 pixel wide icon
 * must match what the content server sends.
 */
package com.beldaria.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldaria.wallpaper.activitys.ArticleListActivity;
import com.beldaria.wallpaper.model.ImageGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the cover, then the list of the 20 newest articles from the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final AppDriver.Server content = new AppDriver.Server();

	@Test
	public void coverOpensListOfNewestArticles() throws Exception {
		ArticleListActivity list = AppDriver.start();
		ListView listView = (ListView) list.findViewById(R.id.home_listview);
		// The count of 21 is the 20 articles plus the list's footer, which the adapter returned by
		// getAdapter also counts. A last visible position above 0 means rows have been laid out.
		AppDriver.waitFor(() -> listView.getAdapter().getCount() == 21 && listView.getLastVisiblePosition() > 0);

		for (int i = 0; i < 20; i++) {
			String title = ((ImageGroup) listView.getAdapter().getItem(i)).getTitle();
			// The title serves as the failure message, so a failing title is shown in the report.
			assertTrue(title, title.matches("\\p{IsHan}{3,4}"));
		}
		View row = listView.getChildAt(0);
		// The row shows the title with the article's image count in parentheses, and the counters
		// are shown as plain numbers.
		assertEquals("企鹅散步(5)", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("281", ((TextView) row.findViewById(R.id.browseTimes)).getText().toString());
		assertEquals("17", ((TextView) row.findViewById(R.id.upTimes)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.downTimes)).getText().toString());
		assertEquals("1", ((TextView) row.findViewById(R.id.commentTimes)).getText().toString());
		// Waits for a colour picture 80 pixels wide, not a grey placeholder.
		AppDriver.waitForImage((ImageView) row.findViewById(R.id.icon), 80);
	}
}
