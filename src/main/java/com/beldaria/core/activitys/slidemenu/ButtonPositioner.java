/*
 * Layout callback that gives every item the full scroll view size, except item 0, whose width is
 * reduced by the button's measured width, read in prepare. For example, width 480 with a 60-pixel
 * button gives item 0 a width of 420.
 */
package com.beldaria.core.activitys.slidemenu;

import android.view.View;

public final class ButtonPositioner implements LayoutCallback {
	int buttonWidth;
	View button;

	public ButtonPositioner(View button) {
		this.button = button;
	}

	@Override
	public final void prepare() {
		buttonWidth = button.getMeasuredWidth();
		System.out.println("btnWidth=" + buttonWidth);
	}

	@Override
	public final void layoutItem(int child, int width, int height,
			int[] layoutParams) {
		layoutParams[0] = width;
		layoutParams[1] = height;

		if (child == 0) {// 第一个的宽度为ScrollView的宽度减去按钮宽度
			layoutParams[0] = width - buttonWidth;
		}
	}
}
