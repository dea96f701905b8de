package com.a.a;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the bundled JSON library's object type, under the name the app calls. Every read
 * is handed on to fastjson's JSONObject.
 */
public final class e_2 {

	private final JSONObject object;

	private e_2(JSONObject object) {
		this.object = object;
	}

	/** Wraps a fastjson object; null stays null. */
	static e_2 of(JSONObject object) {
		return object == null ? null : new e_2(object);
	}

	/** The object under key, or null. */
	public e_2 b(String key) {
		return of(object.getJSONObject(key));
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
