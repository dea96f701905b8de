/*
 * Checks how CropImageView draws a bitmap on a 100 by 100 canvas. Each source is split into four
 * coloured quarters along its long side, so the colours at the canvas corners show which part of
 * the source survives. A wide source is scaled up and a tall one scaled down, and both are
 * checked. The view's drawable is drawn straight onto the target without any measuring or layout.
 * A last test checks that a null bitmap leaves the view with no drawable at all.
 */
package com.beldaria.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * CropImageView scales its bitmap to cover the canvas, centred, and cuts off the overflow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {

	/** Draws a view holding source onto a 100 by 100 canvas. */
	private static Bitmap draw(Bitmap source) {
		CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().build());
		view.setImageBitmap(source);
		Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Only the drawable is drawn, so the scaling and the cut checked below come from the
		// drawable on this canvas.
		view.getDrawable().draw(new Canvas(target));
		return target;
	}

	/** A source whose long side runs red, green, yellow and red again, a quarter each. */
	private static Bitmap quarters(int width, int height) {
		int[] colours = { Color.RED, Color.GREEN, Color.YELLOW, Color.RED };
		Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// Integer division picks the quarter: with width 40, x = 25 gives 100 / 40 = 2, so
				// yellow.
				source.setPixel(x, y, colours[width > height ? 4 * x / width : 4 * y / height]);
			}
		}
		return source;
	}

	@Test
	public void smallerWideBitmapIsScaledUpCentredAndCut() {
		Bitmap drawn = draw(quarters(40, 20));
		// A 40 by 20 source scaled to cover becomes 200 by 100, shifted 50 left, so canvas x 0 to
		// 99 shows source x 10 to 29: green for x below 50, yellow after.
		assertEquals(Color.GREEN, drawn.getPixel(5, 5));
		assertEquals(Color.GREEN, drawn.getPixel(45, 95));
		assertEquals(Color.YELLOW, drawn.getPixel(55, 5));
		assertEquals(Color.YELLOW, drawn.getPixel(94, 94));
	}

	@Test
	public void largerTallBitmapIsScaledDownCentredAndCut() {
		// A 200 by 400 source halves to 100 by 200, shifted 50 up, so canvas y 0 to 99 shows
		// source y 100 to 299: green above 50, yellow below.
		Bitmap drawn = draw(quarters(200, 400));
		assertEquals(Color.GREEN, drawn.getPixel(5, 5));
		assertEquals(Color.GREEN, drawn.getPixel(95, 45));
		assertEquals(Color.YELLOW, drawn.getPixel(5, 55));
		assertEquals(Color.YELLOW, drawn.getPixel(95, 94));
	}

	@Test
	public void nullBitmapClearsTheImage() {
		CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().build());
		view.setImageBitmap(quarters(40, 20));
		view.setImageBitmap(null);
		// After the null, getDrawable returns null, not an empty drawable.
		assertNull(view.getDrawable());
	}
}
