/*
 * Base activity whose whole content is a ViewFlipper of pages added through addPageView, with
 * horizontal flings flipping between pages. onTouchEvent hands every touch to a GestureDetector,
 * which calls back into this activity. Only onFling acts on a gesture, and the other callbacks do
 * nothing.
 */
package com.beldaria.core.activitys;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.beldaria.wallpaper.R;

public abstract class ViewFlipperActivity extends HttpActivity implements OnGestureListener {

	private ViewFlipper flipper;
	private GestureDetector gestureDetector;

	/**
	 * This is only valid after onCreate, because that is where flipper is created.
	 */
	public void addPageView(View view) {
		flipper.addView(view);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		flipper = new ViewFlipper(this);

		setContentView(flipper);
		
		gestureDetector = new GestureDetector(this);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// e1.getX() - e2.getX() is the leftward travel in pixels. A fling from x=300 to x=150
		// gives 150, which is over 120, so it loads the push_left animations and shows the next
		// page. A fling from 150 to 300 gives -150 and shows the previous page. Travel of 120
		// pixels or less either way is not consumed.
		if(e1.getX() - e2.getX() > 120) {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
			flipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
			flipper.showPrevious();
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) { }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) { }

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		return gestureDetector.onTouchEvent(me);
	}
}
