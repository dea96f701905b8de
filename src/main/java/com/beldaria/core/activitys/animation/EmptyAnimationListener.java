/*
 * Animation listener whose three callbacks do nothing; spreadChildren passes it so start, repeat
 * and end trigger no reaction.
 */
package com.beldaria.core.activitys.animation;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {
	 
    @Override
    public final void onAnimationEnd(Animation animation) {}
 
    @Override
    public final void onAnimationRepeat(Animation animation) {}
 
    @Override
    public final void onAnimationStart(Animation animation) {}
}
