/*
 * Splash screen. When external storage is not mounted, it points ImageCache.cacheDir at the app's
 * internal cache directory. It then shows the cover layout, calls into com.umeng.a.a, and posts
 * OpenArticleListRunnable on the loading image to run 3000 ms later.
 */
package com.beldaria.wallpaper;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.beldaria.core.activitys.SuperActivity;
import com.beldaria.core.imagecache.ImageCache;

public class CoverActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 判断SD卡是否存在，如果不存在则将缓存目录设置为系统的cache
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			ImageCache.cacheDir = getCacheDir().getAbsolutePath();
		}
		setContentView(R.layout.cover);
		com.umeng.a.a.a(this);
		com.umeng.a.a.d(this);
		final ImageView loadingImage = (ImageView) findViewById(R.id.loadingImage);
		loadingImage.postDelayed(new OpenArticleListRunnable(this), 3000);
	}
}
