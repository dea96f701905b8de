/*
 * Demo that adds two pages to a ViewFlipperActivity, in this order: one showing the loading image
 * and one showing the background. Each page is a new ImageView built from a drawable resource.
 * HTTP responses are ignored.
 */
package com.beldaria.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.activitys.ViewFlipperActivity;
import com.beldaria.wallpaper.R;

public class DemoViewFlipperActivity extends ViewFlipperActivity {

	private View createPageView(int imageResId) {
		ImageView imageView = new ImageView(this);
		imageView.setImageResource(imageResId);
		return imageView;
	}

	@Override
	public final void onResponse(int actionId, JSONObject response) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPageView(createPageView(R.drawable.core_image_loading_80x80));
		addPageView(createPageView(R.drawable.background));
	}
}
