package com.a.a;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in for the bundled JSON library's entry point, under the name the app calls. Parsing is
 * handed on to fastjson.
 */
public final class a_2 {

	/**
	 * Parses a JSON object; null text gives null.
	 */
	public static e_2 a(String text) {
		if (text == null) {
			return null;
		}
		return e_2.of(JSON.parseObject(text));
	}
}
