/*
 * Captures a d, a context and a string so that run can later pass all three to d.report.
 */
package com.umeng.a;

import android.content.Context;

final class g implements Runnable {
	final d c;
	final Context a;
	final String b;

	g(d agent, Context context, String value) {
		this.c = agent;
		this.a = context;
		this.b = value;
	}

	@Override
	public final void run() {
		d.report(this.c, a, this.b);
	}
}
