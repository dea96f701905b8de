/*
 * Shows the about layout after SuperActivity's setup and does nothing else.
 */
package com.beldaria.wallpaper.activitys;

import android.os.Bundle;

import com.beldaria.core.activitys.SuperActivity;
import com.beldaria.wallpaper.R;

public class AboutActivity extends SuperActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}

}
