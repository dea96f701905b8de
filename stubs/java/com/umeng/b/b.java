package com.umeng.b;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the update SDK's entry point. The real one asks a third-party service for a newer
 * version; this one only logs the call and finds no update.
 */
public final class b {

	public static void a(Context context) {
		Log.i("UmengUpdateAgent", "update check skipped " + context.getClass().getName());
	}
}
