package com.beldaria.core.view;

import static org.junit.Assert.assertEquals;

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
		view.getDrawable().draw(new Canvas(target));
		return target;
	}

	@Test
	public void smallerWideBitmapIsScaledUpCentredAndCut() {
		Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		for (int x = 10; x < 30; x++) {
			for (int y = 0; y < 20; y++) {
				source.setPixel(x, y, x < 20 ? Color.GREEN : Color.YELLOW);
			}
		}
		Bitmap drawn = draw(source);
		assertEquals(Color.GREEN, drawn.getPixel(5, 5));
		assertEquals(Color.GREEN, drawn.getPixel(45, 95));
		assertEquals(Color.YELLOW, drawn.getPixel(55, 5));
		assertEquals(Color.YELLOW, drawn.getPixel(94, 94));
	}

	@Test
	public void largerTallBitmapIsScaledDownCentredAndCut() {
		Bitmap source = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		for (int y = 100; y < 300; y++) {
			for (int x = 0; x < 200; x++) {
				source.setPixel(x, y, y < 200 ? Color.GREEN : Color.YELLOW);
			}
		}
		Bitmap drawn = draw(source);
		assertEquals(Color.GREEN, drawn.getPixel(5, 5));
		assertEquals(Color.GREEN, drawn.getPixel(95, 45));
		assertEquals(Color.YELLOW, drawn.getPixel(5, 55));
		assertEquals(Color.YELLOW, drawn.getPixel(95, 94));
	}
}
