/*
 * An empty Activity subclass that adds no fields, methods or behavior of its own.
 */
package com.talmeren.lib.activitys;

import android.app.Activity;

public class BaseActivity extends Activity {

}
