package com.beldaria.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

/**
 * ImageView that wraps every bitmap it receives in a CropDrawable, so the image is clipped to the
 * size of the canvas it is first drawn on.
 */
public class CropImageView extends ImageView {

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CropImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		Log.d("CropImageView", getWidth() + "|" + getHeight());
		// The bitmap is not shown directly. Cropping waits until the first draw, when the canvas
		// size is known. A null bitmap clears the image.
		setImageDrawable(bitmap == null ? null : new CropDrawable(this, bitmap));
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
	}

}
