/*
 * Holds the placement and window-flag state of a tips popup tied to an anchor view, and applies it
 * to an existing window. ScrollChangeListener, built with each instance, reads the package-private
 * offsets, size, anchor reference, content view and location buffers. It computes a new position
 * and calls updatePosition. updatePosition acts only while shown is true and an anchor view is
 * set. It writes the position and recomputed flags into the content view's
 * WindowManager.LayoutParams and hands them to the WindowManager.
 */
package com.talmeren.lib.view.tips;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class TipsPopupWindow {
    /**
     * Added to the anchor's window position by ScrollChangeListener; offsetY is also counted in
     * the check of room above and below.
     */
    int offsetX;
    int offsetY;
    /**
     * Popup size in pixels, compared against the visible frame and the root width to decide
     * whether the popup fits below the anchor.
     */
    int width;
    int height;
    boolean above;
    /**
     * Weak, so the popup does not keep the anchor alive; the listener stops when it is cleared.
     */
    WeakReference anchorRef;
    View contentView;
    private Context context;
    private boolean shown;
    private View anchorView;
    private WindowManager windowManager;
    private int marginX;
    private int marginY;
    private boolean focusable;
    private int widthParam;
    private int widthValue;
    private int heightParam;
    private int heightValue;
    /**
     * With this default, neither input-method branch in updatePosition sets FLAG_ALT_FOCUSABLE_IM.
     */
    private int inputMethodMode = PopupWindow.INPUT_METHOD_FROM_FOCUSABLE;
    private boolean touchable = true;
    private boolean outsideTouchable = false;
    private boolean clipping = true;
    /**
     * Reused buffers that getLocationInWindow and getLocationOnScreen fill on each scroll,
     * avoiding a new array per event.
     */
    int[] windowLocation = new int[2];
    int[] screenLocation = new int[2];
    private Rect tmpRect = new Rect();
    private boolean ignoreCheekPress = false;
    private int anchorId = -1;
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ScrollChangeListener(this);

    /**
     * anchorView is set to null here, so this constructor finds no context and no window manager;
     * both stay null.
     */
    public TipsPopupWindow() {
        super();
        if (!shown) {
            anchorView = null;
            if (context == null && anchorView != null) {
                context = anchorView.getContext();
            }
            if (windowManager == null && context != null) {
                windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }
        }
        marginX = 0;
        marginY = 0;
        focusable = false;
    }

    public TipsPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context must be non-null, since the window manager is fetched from it at once.
     */
    public TipsPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Needs contentView to be attached to windowManager with WindowManager.LayoutParams; otherwise
     * the cast fails or updateViewLayout throws IllegalArgumentException.
     */
    public final void updatePosition(int offsetX, int offsetY) {
        if (shown) {
            if (anchorView == null) {
                return;
            }

            WindowManager.LayoutParams p = (WindowManager.LayoutParams) contentView
                    .getLayoutParams();

            int newWidth = widthParam < 0 ? widthParam : widthValue;

            int newHeight = heightParam < 0 ? heightParam : heightValue;


            if (p.x != offsetX) {
                p.x = offsetX;
            }

            if (p.y != offsetY) {
                p.y = offsetY;
            }

            if (p.windowAnimations != 0) {
                p.windowAnimations = 0;
            }

            int flags = p.flags;

            // Clears the flags this method manages; each is then set again from the current state.
            flags &= ~(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            if (ignoreCheekPress) {
                flags |= WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES;
            }

            // Example with the defaults (focusable false, touchable true, outsideTouchable false,
            // clipping true, cheek presses not ignored, FROM_FOCUSABLE mode): only
            // FLAG_NOT_FOCUSABLE ends up set among the managed flags.
            if (!focusable) {
                flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                if (inputMethodMode == PopupWindow.INPUT_METHOD_NEEDED) {
                    // The alt-focusable flag inverts the window's tie to the input method: it
                    // gives the IME to a non-focusable popup that needs it and keeps it from a
                    // focusable one that does not.
                    flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
                }
            } else if (inputMethodMode == PopupWindow.INPUT_METHOD_NOT_NEEDED) {
                flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
            }

            if (!touchable) {
                flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }

            if (outsideTouchable) {
                flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            }

            if (!clipping) {
                flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            }

            if (flags != p.flags) {
                p.flags = flags;
            }

            windowManager.updateViewLayout(contentView, p);
        }
    }

}
