/*
 * Opens the more, help and about screens under Robolectric and checks their views and intents. The
 * more screen's items start help, about, a market view of the app's package and a mail chooser,
 * and its back view finishes it. The market item is tapped twice, once normally and once with
 * Robolectric checking that a started activity can be resolved, so the second tap shows the toast
 * for when no market app exists. Help must have three pages with a 240 pixel wide image on the
 * last. About must show its text as HTML with a bold first word, and a bare HTMLTextView must show
 * nothing.
 */
package com.beldaria.wallpaper.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldaria.core.view.HTMLTextView;
import com.beldaria.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The more screen and the help and about screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

	private static String started(MoreActivity more) {
		// Reads the class name of the activity the screen started last.
		return shadowOf(more).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void itemsOpenHelpAboutMarketAndFeedback() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.help).performClick();
		assertEquals(HelpActivity.class.getName(), started(more));
		more.findViewById(R.id.about).performClick();
		assertEquals(AboutActivity.class.getName(), started(more));

		more.findViewById(R.id.star).performClick();
		Intent market = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.beldaria.wallpaper"), market.getData());
		// With checking on, Robolectric rejects an intent no activity resolves. The second market
		// tap therefore reaches the no-market toast, and checking is turned off again afterwards.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		more.findViewById(R.id.star).performClick();
		assertEquals("找不到应用市场，无法评分", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		more.findViewById(R.id.feedback).performClick();
		// Feedback starts a chooser that wraps a send intent addressed to one feedback address.
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "feedback@team.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		more.findViewById(R.id.back).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void helpShowsOnePagePerHelpImage() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		ViewPager pager = (ViewPager) help.findViewById(R.id.helpeViewpager);
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// Each help page's image view is tagged with its file name, so the third page is found by
		// its tag.
		ImageView last = (ImageView) pager.findViewWithTag("help3.png");
		Bitmap image = ((BitmapDrawable) last.getDrawable()).getBitmap();
		assertEquals(240, image.getWidth());
		// The image keeps its asset's size and colour, 240 wide with this pixel at 10, 10.
		assertEquals(0xFFFF9800, image.getPixel(10, 10));
	}

	@Test
	public void aboutRendersItsTextAsHtml() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text instanceof HTMLTextView);
		Spanned html = (Spanned) text.getText();
		assertTrue(html.toString().startsWith("壁纸\n版本 1.0\n"));
		// Exactly one bold span covers the first two characters and ends at index 2.
		StyleSpan[] bold = html.getSpans(0, 2, StyleSpan.class);
		assertEquals(1, bold.length);
		assertEquals(2, html.getSpanEnd(bold[0]));
		// A view made with no attributes has empty text.
		assertEquals("", new HTMLTextView(about, Robolectric.buildAttributeSet().build()).getText().toString());
	}
}
