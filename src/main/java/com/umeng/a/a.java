/*
 * Static entry points over one shared d instance: a, d and e hand the context straight to it,
 * while b and c log and return on a null context, otherwise start a new e with flag 0 or 1,
 * logging rather than rethrowing any exception.
 */
package com.umeng.a;

import android.content.Context;

import com.umeng.common.a_2;

public final class a {
	private static final d a = new d();

	public static void a(Context context) {
		a.a(context);
	}

	public static void b(Context context) {
		d agent = a;
		try {
			if (context == null) {
				a_2.b("MobclickAgent", "unexpected null context in onPause");
				return;
			}
			new e(agent, context, 0).start();
		} catch (Exception e) {
			a_2.b("MobclickAgent", "Exception occurred in Mobclick.onRause(). ",
					e);
		}
	}

	public static void c(Context context) {
		d agent = a;
		try {
			if (context == null) {
				a_2.b("MobclickAgent", "unexpected null context in onResume");
				return;
			}

			new e(agent, context, 1).start();
		} catch (Exception e) {
			a_2.b("MobclickAgent", "Exception occurred in Mobclick.onResume(). ",
					e);
		}
	}

	public static void d(Context context) {
		a.b(context);
	}

	public static void e(Context context) {
		a.c(context);
	}
}
