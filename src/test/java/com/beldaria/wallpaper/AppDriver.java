package com.beldaria.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.beldaria.wallpaper.activitys.ArticleDetailsActivity;
import com.beldaria.wallpaper.activitys.ArticleListActivity;

import contentserver.ContentServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Drives the app as a user starts it, and waits on its background work.
 */
public final class AppDriver {

	/** Runs the stand-in content server around each test. */
	public static final class Server extends ExternalResource {
		public ContentServer server;

		@Override
		protected void before() throws IOException {
			server = ContentServer.start();
		}

		@Override
		protected void after() {
			// before can throw and leave server null, and a test may stop the server and null it
			// itself.
			if (server != null) {
				server.stop();
			}
		}

		/** How many requests the app has sent with that number. */
		public long requestsTo(String number) {
			// Matching the whole last segment keeps "/1005" out of the count for "100".
			return server.requests.stream().filter(path -> path.endsWith("/" + number)).count();
		}
	}

	/** Runs the main looper until done holds, while the app's background threads work. */
	public static void waitFor(BooleanSupplier done) {
		// Background threads run in real time, so the limit is measured in wall-clock time, not
		// looper time.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling first lets callbacks already posted run before done is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// Gives the background threads real time to work between rounds of the looper.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until view shows a picture of that width from the content server, not a grey placeholder. */
	public static void waitForImage(ImageView view, int width) {
		waitFor(() -> {
			// The placeholder is either not a bitmap or grey. A grey pixel has equal red, green
			// and blue, so (128, 128, 128) still waits while (255, 0, 0) passes. The width tells
			// pictures of different sizes apart.
			if (!(view.getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
			Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
			int pixel = bitmap.getPixel(0, 0);
			return bitmap.getWidth() == width
					&& (Color.red(pixel) != Color.green(pixel) || Color.green(pixel) != Color.blue(pixel));
		});
	}

	/** Launches the manifest's launcher activity, lets its delay pass and opens what it starts. */
	public static ArticleListActivity start() throws Exception {
		// A phone's user touches the screen, so its lists have no selection to follow.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// Resolving the launcher from the manifest checks that the manifest really starts the
		// cover.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.beldaria.wallpaper");
		Activity cover = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertTrue(cover instanceof CoverActivity);
		// The cover must still be open at 2900 ms and must have started the list and finished by
		// 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertFalse(cover.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(cover).getNextStartedActivity();
		assertEquals(ArticleListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(cover.isFinishing());
		// Built from the intent the cover started, so its extras carry over.
		return Robolectric.buildActivity(ArticleListActivity.class, next).setup().get();
	}

	/**
	 * Starts the app, taps the list's row at position and opens the details screen it starts. The
	 * content server answers the details only after the screen's first layout, as a phone's network
	 * does: holding its lock holds its answers.
	 */
	public static ArticleDetailsActivity openArticle(int position, ContentServer server) throws Exception {
		ArticleListActivity list = start();
		ListView listView = (ListView) list.findViewById(R.id.home_listview);
		// A visible row beyond position means that row is laid out. getChildAt counts from the
		// first visible row, which is 0 right after start.
		waitFor(() -> listView.getLastVisiblePosition() > position);
		listView.performItemClick(listView.getChildAt(position), position, position);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());
		synchronized (server) {
			ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class, next).setup().get();
			// The first layout runs while the server is held. Leaving the block lets the held
			// answers go out.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return details;
		}
	}
}
