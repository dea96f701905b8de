/*
 * Scrolls the scroll view horizontally by the listener's scrollOffset. The offset is read when run
 * executes, not at construction, so it holds the sum onGlobalLayout computed.
 */
package com.beldaria.core.activitys.slidemenu;

import android.widget.HorizontalScrollView;

final class ScrollRunnable implements Runnable {
    private final HorizontalScrollView scrollView;
    final ChildLayoutListener layoutListener;
    
    ScrollRunnable(ChildLayoutListener childLayoutListener, HorizontalScrollView scroll) {
      this.layoutListener = childLayoutListener;
      this.scrollView = scroll;
    }
 
    @Override
    public final void run() {
      this.scrollView.scrollBy(this.layoutListener.scrollOffset, 0);//水平滚动ScrollView
    }
  }
