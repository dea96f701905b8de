package com.beldaria.core.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.beldaria.core.activitys.slidemenu.ButtonPositioner;
import com.beldaria.core.activitys.slidemenu.SlideHorizontalScrollView;

public abstract class SlideMenuActivity extends HttpActivity {

	/**
	 * left menu view
	 */
	View leftMenu;
	protected abstract View createLeftMenu();

	/**
	 * right menu view, placed by the positioner
	 */
	View rightMenu;
	protected abstract View createRightMenu();

	/**
	 * main content view
	 */
	View mainContent;
	protected abstract View createMainContent();

	/**
	 * Main (parent) layout, so we can open and close menu by scrolling it with code.
	 */
	SlideHorizontalScrollView scrollView;

	/**
	 * A flag for menu visibility.
	 */
	boolean menuOpen = false;

	/**
	 * Changes current menu state.
	 * @return TRUE when menu is open.
	 */
	public final boolean toggleMenu() {
		// Read before the menu is made visible; this is zero if no layout has been measured yet.
		int menuWidth = leftMenu.getMeasuredWidth();

		// ensure menu is visible
		leftMenu.setVisibility(View.VISIBLE);

		// Scroll to 0 or fully left based on menu flag.
		if (!menuOpen) {
			// Opening scrolls to x=0, which shows the left menu; closing scrolls right by the
			// menu's width.
			scrollView.smoothScrollTo(0, 0);
		} else {
			scrollView.smoothScrollTo(menuWidth, 0);
		}
		// Update menu visibility flag.
		menuOpen = !menuOpen;

		return menuOpen;
	}

	/**
	 * Close menu
	 */
	public void closeMenu() {
		// Calls toggleMenu only while open, so calling it repeatedly is harmless.
		if (menuOpen) {
			toggleMenu();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// View that will be top level, scrollable programmatically.
		scrollView = new SlideHorizontalScrollView(this);

		setContentView(scrollView);

		leftMenu = createLeftMenu();

		// dummy layout used as a stub
		scrollView.addView(new LinearLayout(this));

		//main content view
		mainContent = createMainContent();
		// The right menu is not in the children array; the positioner places it.
		rightMenu = createRightMenu();

		// Views for laying out, they will be shown in order from this array
		final View[] children = new View[] { leftMenu, mainContent };

		ButtonPositioner positioner = new ButtonPositioner(rightMenu);

		scrollView.addViews(children, positioner);

		scrollView.setFadingEdgeLength(0);
		scrollView.setHorizontalScrollBarEnabled(false);
	}
}
