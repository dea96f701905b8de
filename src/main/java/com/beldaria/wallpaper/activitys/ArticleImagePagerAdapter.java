/*
 * Pager adapter over a fixed number of pages whose ImageViews are already built and held in the
 * activity's imageViews list, with matching records in its articles list at the same index.
 * Creating a page builds an AsyncImageTask for that record's cover URL on the adapter's
 * single-thread executor, calls loadPlaceholder on it and adds the prebuilt view to the pager.
 * Destroying a page clears its bitmap and removes it. The page view itself is the key object
 * returned, which is why isViewFromObject compares by identity.
 */
package com.beldaria.wallpaper.activitys;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.beldaria.core.imageloader.AsyncImageTask;
import com.beldaria.wallpaper.model.Info;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ArticleImagePagerAdapter extends PagerAdapter {
	final ArticleImageActivity activity;

	/**
	 * One executor per adapter. The activity shuts it down when it is destroyed.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();

	private final int pageCount;

	ArticleImagePagerAdapter(ArticleImageActivity articleImageActivity, int count) {
		this.activity = articleImageActivity;
		this.pageCount = count;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		ImageView pageView = (ImageView) activity.imageViews.get(position);
		// Dropping the bitmap before removal lets the image memory go while the ImageView stays in
		// the list for a later instantiateItem.
		pageView.setImageBitmap(null);
		((ViewPager) container).removeView(pageView);
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		return this.pageCount;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		ImageView pageView = (ImageView) activity.imageViews.get(position);
		Info info = (Info) activity.articles.get(position);

		String url = info.getCoverUrl();
		AsyncImageTask httpImage = new AsyncImageTask(this.executor,
				pageView, url);
		httpImage.loadPlaceholder();

		((ViewPager) container).addView(pageView);
		return pageView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Nothing is saved, so after a restore every page is rebuilt from the activity's lists.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}
