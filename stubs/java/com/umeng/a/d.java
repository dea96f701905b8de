package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's agent. The real one reports to a third-party service; this one
 * only logs each call and sends nothing.
 */
public final class d {

	private static final String TAG = "MobclickAgent";

	void a(Context context) {
		report(this, context, "a");
	}

	void b(Context context) {
		report(this, context, "b");
	}

	void c(Context context) {
		report(this, context, "c");
	}

	static void report(d agent, Context context, String event) {
		Log.i(TAG, event + " " + context.getClass().getName());
	}
}
