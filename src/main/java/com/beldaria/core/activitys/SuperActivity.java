/*
 * Base activity for the app. onCreate stores this in the public activity field, which other
 * classes use as a context. The navigation helpers start activities by class, optionally with a
 * string extra under "id" that getExtraId reads back, and onPause and onResume pass the activity
 * to a.b and a.c after the superclass call.
 */
package com.beldaria.core.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.umeng.a.a;

/**
 * 超级Activity
 *
 */
public class SuperActivity extends Activity {
	//Activity对象
	public SuperActivity activity;

	/**
	 * 打开Activity的请求码
	 */
	public final int requestCode = 9001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The field stays null until this line runs, and ResponseHandler's toasts and
		// ArcMenuActivity's offset setup both depend on it.
		activity = this;
	}

	/**
	 * 导航至指定页面
	 * 请使用此方法，不要直接调用startActivity(Intent)方法
	 * @param page
	 */
	public final void navigateTo(Class page) {
		Intent intent = new Intent(this, page);
		startActivity(intent);
	}

	/**
	 * 导航至指定页面，携带指定Id
	 * 请使用此方法，不要直接调用startActivity(Intent)方法
	 * @param page
	 * @param id
	 */
	public final void navigateWithId(Class page, String id) {
		Intent intent = new Intent(this, page);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	/**
	 * 获得Layout的View对象
	 * 请使用此方法，不要直接调用LayoutInflater的inflate(int)方法
	 * @param layoutId
	 * @return
	 */
	public final View inflateView(final int layoutId) {
		LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing a null root means the layout's root layout params are not applied against any
		// parent.
		View view = layoutInflater.inflate(layoutId, null);
		return view;
	}

	/**
	 * 获得此Activity的Extra-Id
	 * @return
	 */
	public final String getExtraId() {
		return getIntent().getStringExtra("id");
	}

	@Override
	public void onPause() {
		super.onPause();
		a.b(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		a.c(this);
	}
}
