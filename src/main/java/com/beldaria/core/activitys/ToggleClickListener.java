/*
 * Click listener that calls toggleMenu on the owning ArcMenuActivity for every click.
 */
package com.beldaria.core.activitys;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	final ArcMenuActivity activity;
	ToggleClickListener(ArcMenuActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.toggleMenu();
	}
}
