/*
 * Holds request URLs, each made by appending a fixed number to a base URL. Every field is null
 * until setBaseUrl runs, and each later call rebuilds all of them.
 */
package com.beldaria.wallpaper;

/**
 * WebService URL 列表
 */
public final class ApiUrls {
	public static String baseUrl;
	public static String url1001;
	public static String url1002;
	public static String url1003;
	public static String url1007;
	public static String url1008;

	public static String url1006;
	public static String url1005;
	public static String url1004;

	/**
	 * No separator is added: a base of "x/" gives url1003 "x/1003", while a base of "x" would give
	 * "x1003".
	 */
	public static void setBaseUrl(String baseUrl) {
		ApiUrls.baseUrl = baseUrl;
		url1001 = ApiUrls.baseUrl + "1001";
		url1002 = ApiUrls.baseUrl + "1002";
		url1003 = ApiUrls.baseUrl + "1003";
		url1007 = ApiUrls.baseUrl + "1007";
		url1008 = ApiUrls.baseUrl + "1008";
		url1006 = ApiUrls.baseUrl + "1006";
		url1005 = ApiUrls.baseUrl + "1005";
		url1004 = ApiUrls.baseUrl + "1004";
	}
}
