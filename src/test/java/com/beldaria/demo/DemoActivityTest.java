/*
 * Starts the demo activities under Robolectric and checks what each one shows or does. The plain
 * demo shows its layout. The arc demo gets real time for its background threads and looper time
 * for posted work, and it keeps its loading drawable without finishing. The flipper demo receives
 * synthetic swipes sent straight to its onTouchEvent, and each swipe is checked against the page
 * the flipper shows.
 */
package com.beldaria.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.beldaria.wallpaper.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The demo screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

	@Test
	public void demoShowsItsLayout() {
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		assertNotNull(demo.findViewById(R.id.imageView1));
	}

	@Test
	public void arcDemoKeepsTheLoadingDrawableForItsEmptyUrl() throws Exception {
		DemoArcActivity demo = Robolectric.buildActivity(DemoArcActivity.class).setup().get();
		// The sleep gives background threads real time to run. The idleFor that follows then
		// delivers whatever they posted to the main looper, and the check needs both.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		ImageView image = (ImageView) demo.findViewById(R.id.imageView1);
		// The class is compared by simple name, so the check needs no reference to the loading
		// drawable's type.
		assertEquals("LoadingDrawable", image.getDrawable().getClass().getSimpleName());
		assertFalse(demo.isFinishing());
	}

	/** A quick horizontal swipe across the screen from fromX to toX. */
	private static void swipe(DemoViewFlipperActivity demo, float fromX, float toX) {
		// All three events share one down time. They run 40 ms from down to up at y 200, with a
		// move at the midpoint.
		long down = SystemClock.uptimeMillis();
		demo.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		demo.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		demo.onTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void flipperFlingsOfMoreThan120PixelsTurnThePage() {
		DemoViewFlipperActivity demo = Robolectric.buildActivity(DemoViewFlipperActivity.class).setup().get();
		// The flipper is the content view's first child.
		ViewFlipper flipper = (ViewFlipper) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, flipper.getChildCount());
		// A 100 pixel swipe leaves the first page showing, but a 200 pixel leftward swipe moves to
		// child 1 and a 200 pixel rightward one comes back to child 0.
		swipe(demo, 250, 150);
		assertEquals(0, flipper.getDisplayedChild());
		swipe(demo, 250, 50);
		assertEquals(1, flipper.getDisplayedChild());
		swipe(demo, 50, 250);
		assertEquals(0, flipper.getDisplayedChild());
	}
}
