package com.beldaria.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 动态切换Bitamp时自动释放旧的Bitmap资源
 */
public class ImageViewBitmapRecycle extends ImageView {

	private Bitmap recycledBitmap;

	public ImageViewBitmapRecycle(Context context) {
		super(context);
	}

	public ImageViewBitmapRecycle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewBitmapRecycle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The previously shown bitmap is recycled only after the new one is in place, so the view
	 * never draws a recycled bitmap. Setting the shown bitmap again keeps it. A caller must not
	 * reuse a bitmap once it has been replaced.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (recycledBitmap != null && recycledBitmap != bm && !recycledBitmap.isRecycled()) {
			recycledBitmap.recycle();
			recycledBitmap = null;
		}
		// Passing null still recycles the old bitmap, which lets callers free the last image on
		// teardown.
		recycledBitmap = bm;
	}

}
