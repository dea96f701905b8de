/*
 * Repositions the tips popup each time the anchor's view tree scrolls. It first places the popup
 * just below the anchor's left edge, using the offsets and size held by the TipsPopupWindow. When
 * that would overflow the visible frame or the root's width, it scrolls the anchor into view and
 * picks above or below by which side has more room. The result goes to updatePosition, and the
 * chosen side is stored in the popup's above field.
 */
package com.talmeren.lib.view.tips;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    final TipsPopupWindow popup;

    ScrollChangeListener(TipsPopupWindow popup) {
        this.popup = popup;
    }


    @Override
    public final void onScrollChanged() {
        // A cleared weak reference or an absent content view leaves nothing to place.
        View anchor = (View) popup.anchorRef.get();
        if (anchor == null || popup.contentView == null) {
            return;
        }

        WindowManager.LayoutParams p = (WindowManager.LayoutParams) popup.contentView.getLayoutParams();

        int x = popup.offsetX;
        int y = popup.offsetY;

        anchor.getLocationInWindow(popup.windowLocation);

        p.x = popup.windowLocation[0] + x;
        p.y = popup.windowLocation[1] + anchor.getMeasuredHeight() + y;

        p.gravity = Gravity.LEFT | Gravity.TOP;

        boolean aboveAnchor = false;
        anchor.getLocationOnScreen(popup.screenLocation);
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);

        View root = anchor.getRootView();
        // When the popup does not fit below the anchor, scroll it into view and place it
        // above the anchor if there is more room there.
        if (p.y + popup.height > visible.bottom || p.x + popup.width - root.getWidth() > 0) {

            int scrollX = anchor.getScrollX();
            int scrollY = anchor.getScrollY();
            anchor.requestRectangleOnScreen(
                    new Rect(scrollX, scrollY, popup.width + scrollX,
                            popup.height + scrollY + anchor.getMeasuredHeight()), true
            );

            anchor.getLocationInWindow(popup.windowLocation);

            p.x = popup.windowLocation[0] + x;
            p.y = popup.windowLocation[1] + anchor.getMeasuredHeight() + y;

            anchor.getLocationOnScreen(popup.screenLocation);

            // Example: with a visible frame from 0 to 800, an anchor top at 600 on screen, a
            // height of 50 and y of 0, there are 150 pixels below versus 600 above, so the popup
            // goes above.
            aboveAnchor = (visible.bottom - popup.screenLocation[1] - anchor.getMeasuredHeight() - y) < (popup.screenLocation[1] - y - visible.top);
            if (aboveAnchor) {
                p.gravity = Gravity.LEFT | Gravity.BOTTOM;
                // With bottom gravity, y counts up from the window's bottom edge: a root height of
                // 800 and an anchor top of 600 give 200, so the popup's bottom meets the anchor's
                // top.
                p.y = root.getHeight() - popup.windowLocation[1] + y;
            } else {
                p.y = popup.windowLocation[1] + anchor.getMeasuredHeight() + y;
            }
        }

        p.gravity |= Gravity.DISPLAY_CLIP_VERTICAL;
        popup.above = aboveAnchor;
        popup.updatePosition(p.x, p.y);
    }
}
