/*
 * Base activity for an arc pop-out menu. onCreate finds the wrapper, the toggle button and its
 * icon in the layout that is already set. It gives the button a ToggleClickListener and each
 * wrapper child a MenuItemClickListener, then spins the button once. Button clicks run toggleMenu,
 * which spreads or gathers the children and turns the icon, and child clicks reach the subclass
 * through onMenuItemSelected.
 */
package com.beldaria.core.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldaria.core.activitys.animation.AnimationHelper;
import com.beldaria.wallpaper.R;

/**
 * 弧形菜单Activity
 *
 */
public abstract class ArcMenuActivity extends HttpActivity {

	/**
	 * 菜单
	 */
	private RelativeLayout buttonsWrapper;
	/**
	 * 开关按钮
	 */
	private RelativeLayout showHideButton;
	/**
	 * 开关图标
	 */
	private ImageView showHideIcon;

	/**
	 * 菜单是否打开?
	 */
	private boolean expanded;

	/**
	 * 子类必须实现此方法
	 */
	public abstract void onMenuItemSelected(final int position);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This needs super.onCreate to run first, because SuperActivity.onCreate is where the
		// activity field passed here gets set.
		AnimationHelper.initOffsets(activity);

		// These lookups search the current content view, so a layout with these three ids must be
		// set before this method runs.
		buttonsWrapper = (RelativeLayout)this.findViewById(R.id.composer_buttons_wrapper);
		showHideButton = (RelativeLayout)this.findViewById(R.id.composer_buttons_show_hide_button);
		showHideIcon = (ImageView)this.findViewById(R.id.composer_buttons_show_hide_button_icon);

		showHideButton.setOnClickListener(new ToggleClickListener(this));

		for(int i=0; i<buttonsWrapper.getChildCount(); i++) {
			buttonsWrapper.getChildAt(i).setOnClickListener(new MenuItemClickListener(this));
		}

		showHideButton.startAnimation(AnimationHelper.createRotation(0.0f, 360.0f, 200));
	}

	/**
	 * 动画菜单打开或关闭
	 */
	public final void toggleMenu() {
		// expanded starts false, so the first click spreads the children and turns the icon to
		// -315 degrees over 300 ms; the next click gathers them and turns it back.
		if(!expanded) {
			AnimationHelper.spreadChildren(buttonsWrapper);
			showHideIcon.startAnimation(AnimationHelper.createRotation(0.0f, -315.0f, 300));
		} else {
			AnimationHelper.gatherChildren(showHideButton, buttonsWrapper);
			showHideIcon.startAnimation(AnimationHelper.createRotation(-315.0f, 0.0f, 300));
		}
		expanded = !expanded;
	}
}
