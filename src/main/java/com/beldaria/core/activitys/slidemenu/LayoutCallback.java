/*
 * ChildLayoutListener calls prepare once, then calls layoutItem for each item to write its width
 * and height into layoutParams[0] and [1].
 */
package com.beldaria.core.activitys.slidemenu;

public abstract interface LayoutCallback {

	public abstract void prepare();

	public abstract void layoutItem(int i, int width, int height,
			int[] layoutParams);
}
