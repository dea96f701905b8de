/*
 * Demo screen that finds imageView1 in the deom layout and has an AsyncImageTask load its
 * placeholder into it. The task runs on a single-thread executor owned by this activity, and
 * onDestroy shuts that executor down. The view gets a click listener that does nothing, and HTTP
 * responses are ignored.
 */
package com.beldaria.demo;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.activitys.HttpActivity;
import com.beldaria.core.imageloader.AsyncImageTask;
import com.beldaria.wallpaper.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DemoArcActivity extends HttpActivity {

	ExecutorService executor = Executors.newSingleThreadExecutor();

	@Override
	public final void onResponse(int actionId, JSONObject response) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deom);
		ImageView view = (ImageView) findViewById(R.id.imageView1);
		AsyncImageTask task = new AsyncImageTask(executor, view, "");
		view.setOnClickListener(new ArcClickListener(this));
		task.loadPlaceholder();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		executor.shutdown();
	}
}
