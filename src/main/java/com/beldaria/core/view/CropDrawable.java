/*
 * Draws a bitmap fitted to the canvas it is first drawn on. The first draw passes the source
 * bitmap and the canvas size to BitmapClipper. It then renders the clipper into a new ARGB_8888
 * bitmap of the size the clipper reports and keeps that result; each later draw paints the kept
 * bitmap at the origin. CropImageView creates one of these for each non-null bitmap it is given.
 */
package com.beldaria.core.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.talmeren.lib.render.BaseRenderable;
import com.talmeren.lib.render.clip.BitmapClipper;

final class CropDrawable extends Drawable {

	final CropImageView view;

	private final Bitmap sourceBitmap;

	private Bitmap cachedBitmap = null;

	CropDrawable(CropImageView view, Bitmap bitmap) {
		this.view = view;
		this.sourceBitmap = bitmap;
	}

	@Override
	public final void draw(Canvas canvas) {
		// 首次绘制时按画布尺寸裁剪一次并缓存结果
		if (cachedBitmap == null) {
			int width = canvas.getWidth();
			int height = canvas.getHeight();
			Log.d("CropImageView", width + "|" + height);
			BaseRenderable clipper = new BitmapClipper(sourceBitmap, width, height);
			Bitmap bitmap = Bitmap.createBitmap(clipper.getWidth(), clipper.getHeight(), Bitmap.Config.ARGB_8888);
			clipper.draw(new Canvas(bitmap));
			// The cache is never reset, so a canvas of another size drawn later still gets the
			// result made for the first one.
			cachedBitmap = bitmap;
		}
		canvas.drawBitmap(cachedBitmap, 0, 0, new Paint());
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public final void setAlpha(int alpha) {

	}

	@Override
	public final void setColorFilter(ColorFilter cf) {

	}
}
