/*
 * Builds view animations: a rotation about a view's centre, a gather that slides every child
 * ImageButton of a ViewGroup onto a main button and then hides it, and a spread that shows each
 * child and slides it from an offset start back to its laid-out place. initOffsets must run before
 * spreadChildren, because spreadChildren reads the two static offsets it sets, and both stay 0
 * until then. Both loops cast each child to ImageButton, and the spread also casts its layout
 * params to MarginLayoutParams, so the parent must hold only such children.
 */
package com.beldaria.core.activitys.animation;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

public final class AnimationHelper {
	
	public static Animation createRotation(float fromDegrees, float toDegrees, int durationMillis) {
	    RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	    // 横坐标：相对于自身，宽的一半，纵坐标：相对于自身，高的一半
		animation.setDuration(durationMillis);
	    // Fill-after leaves the view at toDegrees once the animation ends instead of snapping back
	    // to fromDegrees.
	    animation.setFillAfter(true);
	    return animation;
	}
	
	/**
	 * Pixel offsets scaled by display density in initOffsets; verticalOffset is stored negative.
	 */
	private static int horizontalOffset = 0;
	private static int verticalOffset = 0;
	
	
	public static void initOffsets(Context context) {
		horizontalOffset = (int) (10.667*context.getResources().getDisplayMetrics().density) ; 
		verticalOffset = -(int) (8.667*context.getResources().getDisplayMetrics().density);
	}
	
	
	 public static void gatherChildren(View mainButton , ViewGroup parent) {//参数1: 主要按钮， 参数2: 子按钮ViewGroup
	        for (int i = 0; i < parent.getChildCount(); i++) {
	            final ImageButton child = (ImageButton)parent.getChildAt(i);
	            // 这个for循环是子按钮加入动画
	            // The distance from the child's current position to the main button, so each child
	            // slides onto it.
	            int toX = mainButton.getLeft() - child.getLeft();
	            int toY = mainButton.getTop() - child.getTop();
	            Log.d("=============",toX+"|"+toX);
	            TranslateAnimation translateAnim = new TranslateAnimation(0, toX, 0, toY);
	            // Without fill-after the child jumps back to its layout position when the
	            // animation ends; HideAnimationListener sets it GONE at that moment.
	            translateAnim.setFillAfter(false);
	            translateAnim.setDuration(300);
	            // Reverse stagger, so later children start sooner: with 4 children, i = 0..3 gives
	            // (4-i)*100/3 = 133, 100, 66 and 33 ms.
	            translateAnim.setStartOffset(((parent.getChildCount() - i) * 100) / (parent.getChildCount()-1));
	            translateAnim.setInterpolator(new AnticipateInterpolator(2f));
	            translateAnim.setAnimationListener(new HideAnimationListener(child));
	            child.startAnimation(translateAnim);
	        }
	    }

	 public static void spreadChildren(ViewGroup parent) {
	        for (int i = 0; i < parent.getChildCount(); i++) {
	            final ImageButton child = (ImageButton)parent.getChildAt(i);
	            child.setVisibility(View.VISIBLE);
	            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
	            // Each child starts shifted by its right margin minus horizontalOffset and by its
	            // bottom margin plus verticalOffset, then slides to 0, its laid-out place.
	            float fromX = params.rightMargin - horizontalOffset;
	            float fromY = params.bottomMargin + verticalOffset;
	            TranslateAnimation translateAnim = new TranslateAnimation(fromX, 0, fromY, 0);
	             
	         // 这个for循环是子按钮加入动画
	            translateAnim.setFillAfter(true);
	            translateAnim.setDuration(300);
	            // Forward stagger: with 4 children the delays are 0, 33, 66 and 100 ms.
	            translateAnim.setStartOffset((i * 100) / (parent.getChildCount() - 1));
	            translateAnim.setInterpolator(new OvershootInterpolator(2f));
	            translateAnim.setAnimationListener(new EmptyAnimationListener());
	            child.startAnimation(translateAnim);
	        }
	    }


}
