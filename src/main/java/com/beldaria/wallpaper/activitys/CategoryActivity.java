/*
 * Screen that requests the category list and shows it, handing a chosen category back to its
 * caller as an id extra with result code 9001. onCreate reads an optional id extra, and both of
 * its branches end in initViews, which sets the layout and sends the request; onResponse fills the
 * list when the reply with code 1001 arrives. The back button is wired after initViews because it
 * lives in that layout, and the menu key opens DemoActivity.
 */
package com.beldaria.wallpaper.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.activitys.HttpActivity;
import com.beldaria.demo.DemoActivity;
import com.beldaria.wallpaper.ApiUrls;
import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.MenuItem;
import com.beldaria.wallpaper.model.ModelParser;

public class CategoryActivity extends HttpActivity implements View.OnClickListener {
	/**
	 * onResponse matches the category reply by this code.
	 */
	public final int categoryRequestCode = 1001;
	private ListView categoryListView;

	private void initViews() {
		View categoryView = inflateView(R.layout.category);

		setContentView(categoryView);

		categoryListView = (ListView) categoryView
				.findViewById(R.id.home_listview);

		requestUrl(ApiUrls.url1001);
	}

	@Override
	public final void onResponse(int requestCode, JSONObject result) {
		switch (requestCode) {
		case categoryRequestCode:
			MenuItem[] categories = ModelParser.parseMenuItems(result
					.getJSONArray("result"));
			categoryListView.setAdapter(new CategoryListAdapter(this, this, categories));
			categoryListView
					.setOnItemClickListener(new CategoryItemClickListener(this, categories));

			break;
		default:
			break;
		}
	}

	/**
	 * Puts the category id in the result intent under result code 9001 and closes; the calling
	 * activity must test for that code to read it.
	 */
	public final void selectCategory(MenuItem category) {
		Intent intent = new Intent();
		intent.putExtra("id", category.getId());
		setResult(9001, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		long id = intent.getLongExtra("id", 0L);
		if (id == 0L) {
			MenuItem category = new MenuItem();
			// Long.valueOf throws NumberFormatException unless the app_id string resource is a
			// whole number.
			long categoryId = Long.valueOf(getResources().getString(
					R.string.app_id));
			String categoryTitle = getResources().getString(R.string.app_name);
			category.setId(categoryId);
			category.setTitle(categoryTitle);
			initViews();
		} else {
			MenuItem category = new MenuItem();
			String title = intent.getStringExtra("title");
			category.setId(id);
			category.setTitle(title);
			initViews();
		}
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key opens DemoActivity and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivity(new Intent(this, DemoActivity.class));
		}
		return super.onKeyDown(keyCode, event);
	}

}
