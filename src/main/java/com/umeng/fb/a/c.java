/*
 * Wraps the JSONObject given at construction and returns that same reference from a().
 */
package com.umeng.fb.a;

import com.umeng.common.net.t;

import org.json.JSONObject;

public final class c extends t {
	private JSONObject a;

	public c(JSONObject json) {
		this.a = json;
	}

	public final JSONObject a() {
		return this.a;
	}
}
