/*
 * Demo screen that shows the deom layout after SuperActivity's setup and does nothing else.
 */
package com.beldaria.demo;

import android.os.Bundle;

import com.beldaria.core.activitys.SuperActivity;
import com.beldaria.wallpaper.R;

public class DemoActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deom);
	}
}
