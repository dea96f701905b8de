/*
 * Empty subclass of SuperActivity with no behaviour of its own.
 */
package com.beldaria.wallpaper.activitys;

import com.beldaria.core.activitys.SuperActivity;

public class NavigationActivity extends SuperActivity {
}
