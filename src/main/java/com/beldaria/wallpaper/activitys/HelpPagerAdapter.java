/*
 * Pages through a fixed list of ImageViews for the help screens. Each page is added to the
 * ViewPager when instantiated and removed when destroyed, and its picture is decoded from an asset
 * file at that moment. Saving and restoring state do nothing.
 */
package com.beldaria.wallpaper.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

final class HelpPagerAdapter extends PagerAdapter {
	final HelpActivity activity;
	private final List<ImageView> pages;

	HelpPagerAdapter(HelpActivity helpActivity,
			List<ImageView> pages) {
		this.activity = helpActivity;
		this.pages = pages;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(this.pages.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	};

	@Override
	public final int getCount() {
		return this.pages.size();
	};

	@Override
	public final Object instantiateItem(View container, int position) {
		ImageView imageView = this.pages.get(position);
		try {
			// The ImageView's tag names its file under the help asset folder; if opening it fails,
			// the error is only logged and the view is still added without a new bitmap.
			InputStream in = activity.getAssets().open("help/" + imageView.getTag());
			Bitmap bitMap = BitmapFactory.decodeStream(in);
			in.close();
			imageView.setImageBitmap(bitMap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		((ViewPager) container).addView(imageView);
		return imageView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so an identity comparison
		// matches it.
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	};

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}

}
