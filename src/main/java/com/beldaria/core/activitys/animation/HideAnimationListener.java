/*
 * Animation listener that sets a given ImageButton to GONE when its animation ends, which also
 * frees its layout space; start and repeat do nothing. gatherChildren attaches one to each child.
 */
package com.beldaria.core.activitys.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

final class HideAnimationListener implements Animation.AnimationListener {
	 
    private final ImageButton button;

	HideAnimationListener(ImageButton button) {
		this.button = button;
	}
	 
    @Override
    public final void onAnimationEnd(Animation animation) {
        button.setVisibility(View.GONE);
    }
 
    @Override
    public final void onAnimationRepeat(Animation animation) {}
 
    @Override
    public final void onAnimationStart(Animation animation) {}
}
