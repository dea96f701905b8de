/*
 * Click listener that forwards the clicked view's resource id, not its child index, to the owning
 * ArcMenuActivity's onMenuItemSelected.
 */
package com.beldaria.core.activitys;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
	
	final ArcMenuActivity activity;
	
	MenuItemClickListener(ArcMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onMenuItemSelected(v.getId());
	}
	
}
