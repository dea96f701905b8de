/*
 * Adds one public flag and three public strings to t.
 */
package com.umeng.b;

import com.umeng.common.net.t;

public class f extends t {
	public boolean a;
	public String b;
	public String c;
	public String d;
}
