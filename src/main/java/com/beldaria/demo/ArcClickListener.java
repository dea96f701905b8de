/*
 * Click listener bound to a DemoArcActivity whose onClick does nothing.
 */
package com.beldaria.demo;

import android.view.View;

final class ArcClickListener implements android.view.View.OnClickListener {

	final DemoArcActivity activity;

	ArcClickListener(DemoArcActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
