/*
 * Forwards a click on one grid cell to the panel's item listener, passing the cell's adapter
 * position as both position and id, with a null parent.
 */
package com.beldaria.core.view;

import android.view.View;

final class TableItemClickListener implements android.view.View.OnClickListener {

	final TableLayoutPanel panel;

	private final int position;

	TableItemClickListener(TableLayoutPanel panel, int position) {
		this.panel = panel;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		panel.itemClickListener.onItemClick(null, v, position, position);
	}

}
