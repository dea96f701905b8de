/*
 * Full-screen pager over the images of ArticleDetailsActivity.currentArticle, opened at the index
 * passed in the extras. One ImageViewBitmapRecycle is created up front for each image and kept in
 * imageViews. The pager adapter and page listener are given the page count. Arc menu items close
 * the screen, offer the current image's cached file to an attach-data chooser, or share it.
 */
package com.beldaria.wallpaper.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.activitys.ArcMenuActivity;
import com.beldaria.core.imagecache.ImageCache;
import com.beldaria.core.view.ImageViewBitmapRecycle;
import com.beldaria.wallpaper.model.Info;
import com.beldaria.wallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArticleImageActivity extends ArcMenuActivity {

	private ViewPager pager;

	TextView pageIndexView;

	List articles;

	List imageViews = new ArrayList();

	@Override
	public final void onResponse(int actionId, JSONObject response) {

	}

	@Override
	public final void onMenuItemSelected(int itemId) {
		int currentIndex = pager.getCurrentItem();
		// The file is keyed by coverUrl, which holds the original image URL from the detail reply.
		// It is looked up for every menu item, including back.
		File cacheFile = ImageCache.getCacheFile(((Info) articles.get(currentIndex)).getCoverUrl());
		Log.d("path", cacheFile.getAbsolutePath());
		switch (itemId) {
		case R.id.composer_button_back:
			finish();
			break;
		case R.id.composer_button_set:
			Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
			intent.setDataAndType(Uri.fromFile(cacheFile), "image/*");
			startActivity(Intent.createChooser(intent, "设为"));
			toggleMenu();
			break;
		case R.id.composer_button_share:
			intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cacheFile));
			startActivity(Intent.createChooser(intent, "分享"));
			toggleMenu();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.article_details_image_flow);
		super.onCreate(savedInstanceState);
		pageIndexView = (TextView) findViewById(R.id.pageIndex);
		pager = (ViewPager) findViewById(R.id.viewpagerLayout);
		// Requires currentArticle to be set, so this screen must be started while
		// ArticleDetailsActivity holds a loaded article.
		articles = ArticleDetailsActivity.currentArticle.getImages();
		int numberOfPages = articles.size();
		for (int index = 0; index < numberOfPages; ++index) {
			ImageViewBitmapRecycle imageView = new ImageViewBitmapRecycle(activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageViews.add(imageView);
		}
		pager.setAdapter(new ArticleImagePagerAdapter(this, numberOfPages));
		pager.setOnPageChangeListener(new ArticleImagePageChangeListener(this, numberOfPages));
		// The extra is a zero-based index, and the label is one-based: index 2 of 5 images shows
		// "3/5".
		int currentImageIndex = Integer.valueOf(getExtraId());
		pageIndexView.setText(currentImageIndex + 1 + "/" + numberOfPages);
		pager.setCurrentItem(currentImageIndex);
		pager.measure(100, 100);
		Log.d("ArticleImageActivity", pager.getWidth() + "|" + pager.getHeight());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((ArticleImagePagerAdapter) pager.getAdapter()).executor.shutdown();
		for (ImageView imageView : (List<ImageView>) imageViews) {
			// Passing null makes ImageViewBitmapRecycle recycle the bitmap it last held, because
			// null never equals that bitmap.
			imageView.setImageBitmap(null);
		}
	}
}
