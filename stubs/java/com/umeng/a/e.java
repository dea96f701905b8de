package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's pause/resume worker: type 0 records a pause, 1 a resume, and
 * the agent only logs it.
 */
final class e extends Thread {
	private final d agent;
	private final Context context;
	private final int type;

	e(d agent, Context context, int type) {
		this.agent = agent;
		this.context = context;
		this.type = type;
	}

	@Override
	public void run() {
		d.report(agent, context, type == 0 ? "onPause" : "onResume");
	}
}
