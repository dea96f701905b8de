package com.a.a;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the bundled JSON library's object type, under the name the app calls. Every read
 * is handed on to fastjson's JSONObject.
 */
public final class e_2 {

	private final JSONObject object;

	e_2(JSONObject object) {
		this.object = object;
	}

	/** The object under key, or null. */
	public e_2 b(String key) {
		JSONObject value = object.getJSONObject(key);
		return value == null ? null : new e_2(value);
	}

	/** The array under key, or null. */
	public b_2 c(String key) {
		JSONArray value = object.getJSONArray(key);
		return value == null ? null : new b_2(value);
	}

	public Integer d(String key) {
		return object.getInteger(key);
	}

	public int e(String key) {
		return object.getIntValue(key);
	}

	public Long f(String key) {
		return object.getLong(key);
	}

	public String g(String key) {
		return object.getString(key);
	}
}
