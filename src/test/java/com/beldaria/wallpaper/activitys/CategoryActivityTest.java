/*
 * Starts the app before each test, then opens the category picker by itself. One test waits for
 * the first three rows and checks row 2's title and icon. Tapping that row must finish the picker
 * with result code 9001 and the row's category id 3. The other test checks that the menu key
 * starts DemoActivity and that the back view finishes the picker.
 */
package com.beldaria.wallpaper.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldaria.demo.DemoActivity;
import com.beldaria.wallpaper.AppDriver;
import com.beldaria.wallpaper.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category picker, started on its own once the app has started.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

	@Rule
	public final AppDriver.Server content = new AppDriver.Server();

	@Before
	public void startApp() throws Exception {
		// Runs the app's full start from its launcher before each test.
		AppDriver.start();
	}

	@Test
	public void tappedCategoryIsReturnedToTheCaller() {
		CategoryActivity picker = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		ListView categories = (ListView) picker.findViewById(R.id.home_listview);
		// Waits until rows 0 to 2 are laid out.
		AppDriver.waitFor(() -> categories.getLastVisiblePosition() == 2);
		View row = categories.getChildAt(2);
		assertEquals("萌宠(8)", ((TextView) row.findViewById(R.id.title)).getText().toString());
		AppDriver.waitForImage((ImageView) row.findViewById(R.id.thumbnailt), 80);

		// The tap ends the picker. Its result carries code 9001 and the category id 3 under "id".
		categories.performItemClick(row, 2, 2);
		assertTrue(picker.isFinishing());
		assertEquals(9001, shadowOf(picker).getResultCode());
		assertEquals(3L, shadowOf(picker).getResultIntent().getLongExtra("id", 0L));
	}

	@Test
	public void menuKeyOpensDemoAndBackFinishes() {
		CategoryActivity picker = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		// Only a key-down event is sent, and it is enough to start the demo.
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(DemoActivity.class.getName(),
				shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
		picker.findViewById(R.id.back).performClick();
		assertTrue(picker.isFinishing());
	}
}
