/*
 * One-shot global-layout listener that, once the scroll view is measured, re-adds the items at
 * sizes chosen by a LayoutCallback and then scrolls past the first visibleCount items. It
 * unregisters itself, calls prepare, removes the items, adds each one back as VISIBLE with the
 * width and height from layoutItem, and sums the widths of the first visibleCount items into
 * scrollOffset. The scroll is posted to a Handler instead of running at once, so it runs in a
 * later pass of the message loop after this callback returns.
 */
package com.beldaria.core.activitys.slidemenu;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

final class ChildLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	int scrollOffset;
	int visibleCount;
	final SlideHorizontalScrollView scrollView;
	ViewGroup container;
	View[] items;
	LayoutCallback callback;

	public ChildLayoutListener(SlideHorizontalScrollView scrollView,
			ViewGroup container, View[] items, LayoutCallback callback) {
		this.scrollView = scrollView;
		this.scrollOffset = 0;
		this.container = container;
		this.items = items;
		this.visibleCount = 1;
		this.callback = callback;
	}

	@Override
	public final void onGlobalLayout() {
		SlideHorizontalScrollView scroll = scrollView;//获取到ScrollView自身
		scroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);//移除布局完成监听器
		callback.prepare();
		// Removes the first items.length children, which are the items only when they were added
		// at the start of the container.
		container.removeViewsInLayout(0, items.length);//移除所有子控件

		int width = scroll.getMeasuredWidth();//获取ScrollView宽度
		int height = scroll.getMeasuredHeight();//获取ScrollView高度
		// Reused for each item: layoutItem overwrites index 0 with the width and index 1 with the
		// height.
		int[] params = new int[2];
		scrollOffset = 0;
		for (int i = 0; i < items.length; i++) {
			callback.layoutItem(i, width, height, params);
			items[i].setVisibility(HorizontalScrollView.VISIBLE);
			container.addView(items[i], params[0], params[1]);
			if (i < this.visibleCount) {
				// With visibleCount 1 and ButtonPositioner, scrollOffset becomes item 0's width,
				// width - buttonWidth.
				scrollOffset += params[0];
			}
		}

		new Handler().post(new ScrollRunnable(this, scroll));
	}
}
