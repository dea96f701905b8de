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
		Log.i(TAG, "a " + context.getClass().getName());
	}

	void b(Context context) {
		Log.i(TAG, "b " + context.getClass().getName());
	}

	void c(Context context) {
		Log.i(TAG, "c " + context.getClass().getName());
	}

	static void access$700(d agent, Context context, String event) {
		Log.i(TAG, event + " " + context.getClass().getName());
	}
}
