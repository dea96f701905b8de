/*
 * Horizontal scroll view that never intercepts or consumes touches itself, so only code scrolls
 * it, and that sizes its content in two steps. addViews adds the views to its first child as
 * INVISIBLE and registers a ChildLayoutListener. After the next layout pass, that listener resizes
 * the views through the LayoutCallback, shows them and scrolls.
 */
package com.beldaria.core.activitys.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public class SlideHorizontalScrollView extends HorizontalScrollView {

	public SlideHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		disableFadingEdges();
	}

	public SlideHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableFadingEdges();
	}

	public SlideHorizontalScrollView(Context context) {
		super(context);
		disableFadingEdges();
	}

	private void disableFadingEdges() {
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	/**
	 * Returning false here and in onTouchEvent means the view never takes a drag gesture from its
	 * children or handles one itself.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	public final void addViews(View[] data, LayoutCallback layoutCallback) {
		// Requires the first child to be a ViewGroup, the single content child a
		// HorizontalScrollView holds.
		ViewGroup contentParent = (ViewGroup) getChildAt(0);
		for (int i = 0; i < data.length; i++) {
			View child = data[i];
			// Kept invisible until the listener re-adds them at their final size and makes them
			// visible.
			child.setVisibility(INVISIBLE);
			contentParent.addView(child);
		}
		ChildLayoutListener viewTreeObserver = new ChildLayoutListener(this ,contentParent ,data,layoutCallback);
		getViewTreeObserver().addOnGlobalLayoutListener(viewTreeObserver);
	}
}
