/*
 * Opens article details through the article list against the content server and checks what they
 * show and send. Each open goes through AppDriver.openArticle and then waits for the bottom view
 * that holds the comments. One test checks the thumbnails, counters and comment numbering, and
 * also fills a separately built 400 pixel wide table to show that row length follows width.
 * Another votes up and down twice each, then reopens the article to read the stored counts back. A
 * third rejects a blank comment, sends a real one, and reopens the article to find it stored.
 */
package com.beldaria.wallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.beldaria.core.view.TableLayoutPanel;
import com.beldaria.wallpaper.AppDriver;
import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.Info;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * An article's details, votes and comments against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsActivityTest {

	@Rule
	public final AppDriver.Server content = new AppDriver.Server();

	/** Opens the article at that row of the newest list and waits for its comments. */
	private ArticleDetailsActivity open(int position) throws Exception {
		// openArticle holds the server's lock during the details screen's first layout, so the
		// server answers only after that layout.
		ArticleDetailsActivity details = AppDriver.openArticle(position, content.server);
		// The bottom view may not exist yet, so it is checked for null before its visibility.
		AppDriver.waitFor(() -> details.findViewById(R.id.articleBottomView) != null
				&& details.findViewById(R.id.articleBottomView).getVisibility() == View.VISIBLE);
		return details;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void detailsShowThumbnailsCountersAndNumberedComments() throws Exception {
		ArticleDetailsActivity details = open(2);
		// Row 2 of the newest list is article 121.
		assertEquals(121L, (long) ArticleDetailsActivity.currentArticle.getId());
		assertEquals(View.GONE, details.findViewById(R.id.progressBar).getVisibility());
		ViewGroup grid = (ViewGroup) details.findViewById(R.id.image_gridview);
		TableRow firstRow = (TableRow) grid.getChildAt(0);
		TableRow secondRow = (TableRow) grid.getChildAt(1);
		// Four thumbnails at three per row give a row of 3 and a row of 1.
		assertEquals(3, firstRow.getChildCount());
		assertEquals(1, secondRow.getChildCount());
		AppDriver.waitForImage((ImageView) secondRow.getChildAt(0), 120);
		TableLayoutPanel built = new TableLayoutPanel(details);
		// Gives the panel a width of 400 before populate, so that width decides how many
		// thumbnails fit in a row.
		built.layout(0, 0, 400, 0);
		built.populate(new ArticleDetailsImageAdapter(details, details,
				(Info[]) ArticleDetailsActivity.currentArticle.getImages().toArray(new Info[0])));
		// At 400 pixels wide all four thumbnails fit in one row, unlike the screen's three-per-row
		// grid.
		assertEquals(4, ((TableRow) built.getChildAt(0)).getChildCount());

		assertEquals("3", text(details, R.id.article_up_times));
		assertEquals("0", text(details, R.id.article_down_times));
		assertEquals("208", text(details, R.id.article_browse_times));
		assertEquals("2", text(details, R.id.article_comment_times));
		LinearLayout comments = (LinearLayout) details.findViewById(R.id.article_comment_list);
		assertEquals(2, comments.getChildCount());
		// Comments are numbered from 1 in list order.
		assertEquals("1", text(comments.getChildAt(0), R.id.comment_index));
		assertEquals("2", text(comments.getChildAt(1), R.id.comment_index));
		assertEquals("阿花说：", text(comments.getChildAt(1), R.id.comment_title));
		assertEquals("求更多这样的图", text(comments.getChildAt(1), R.id.comment_context));

		// Article 1 has no comments, so the list holds one text view with the no-comments message.
		LinearLayout none = (LinearLayout) open(1).findViewById(R.id.article_comment_list);
		assertEquals("还没有评论", ((TextView) none.getChildAt(0)).getText().toString());
	}

	@Test
	public void votesCountOnceOnScreenAndOnTheServer() throws Exception {
		ArticleDetailsActivity details = open(0);
		TextView operate = (TextView) details.findViewById(R.id.article_operate);
		// Article 0 starts with 17 up and 2 down votes, so one up vote shows 18 and a floating +1.
		details.findViewById(R.id.article_up).performClick();
		assertEquals("18", text(details, R.id.article_up_times));
		assertEquals("+1", operate.getText().toString());
		assertEquals(View.VISIBLE, operate.getVisibility());
		// After 600 ms of looper time the +1 is hidden again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(View.GONE, operate.getVisibility());
		// A second up vote changes nothing on screen and only shows the already-voted toast.
		details.findViewById(R.id.article_up).performClick();
		assertEquals("已顶", ShadowToast.getTextOfLatestToast());

		details.findViewById(R.id.article_down).performClick();
		assertEquals("3", text(details, R.id.article_down_times));
		assertEquals("-1", operate.getText().toString());
		assertEquals(View.VISIBLE, operate.getVisibility());
		details.findViewById(R.id.article_down).performClick();
		assertEquals("已踩", ShadowToast.getTextOfLatestToast());

		// Exactly two vote requests must reach the server, one up and one down, before the article
		// is reopened.
		AppDriver.waitFor(() -> content.requestsTo("1005") == 2);
		ArticleDetailsActivity again = open(0);
		// The reopened screen reads 18 and 3 back from the server, so the votes were stored.
		assertEquals("18", text(again, R.id.article_up_times));
		assertEquals("3", text(again, R.id.article_down_times));
	}

	@Test
	public void commentIsSentAddedAndKeptOnTheServer() throws Exception {
		ArticleDetailsActivity details = open(1);
		TextView input = (TextView) details.findViewById(R.id.article_comment_context);
		// Whitespace-only input counts as empty. It starts an animation on the input and sends no
		// comment request.
		input.setText("  ");
		details.findViewById(R.id.article_comment_send).performClick();
		assertNotNull(input.getAnimation());
		assertEquals(0, content.requestsTo("1004"));

		input.setText("好图，收下了");
		details.findViewById(R.id.article_comment_send).performClick();
		LinearLayout comments = (LinearLayout) details.findViewById(R.id.article_comment_list);
		// The new comment replaces the no-comments message as entry 1. The counter goes to 1, and
		// the input is cleared.
		assertEquals(1, comments.getChildCount());
		assertEquals("1", text(comments.getChildAt(0), R.id.comment_index));
		assertEquals("好图，收下了", text(comments.getChildAt(0), R.id.comment_context));
		assertEquals("1", text(details, R.id.article_comment_times));
		assertEquals("", input.getText().toString());
		assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());

		AppDriver.waitFor(() -> content.requestsTo("1004") == 1);
		ArticleDetailsActivity again = open(1);
		LinearLayout stored = (LinearLayout) again.findViewById(R.id.article_comment_list);
		assertEquals(1, stored.getChildCount());
		assertEquals("好图，收下了", text(stored.getChildAt(0), R.id.comment_context));
		// The stored comment comes back with a non-empty title line.
		assertFalse(text(stored.getChildAt(0), R.id.comment_title).isEmpty());
	}
}
