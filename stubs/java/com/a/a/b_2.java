package com.a.a;

import com.alibaba.fastjson.JSONArray;

/**
 * Stand-in for the bundled JSON library's array type, under the name the app calls. Every read is
 * handed on to fastjson's JSONArray.
 */
public final class b_2 {

	private final JSONArray array;

	b_2(JSONArray array) {
		this.array = array;
	}

	public int size() {
		return array.size();
	}

	/** The object at index i, or null. */
	public e_2 a(int i) {
		return e_2.of(array.getJSONObject(i));
	}
}
