/*
 * Base activity that runs HTTP requests off the UI thread. Each request becomes a RequestTask on
 * BackgroundExecutor, and its result comes back as a Message to the ResponseHandler built in the
 * constructor. That handler passes parsed JSON, with the request's what id, to the subclass's
 * onResponse.
 */
package com.beldaria.core.activitys;

import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.concurrent.BackgroundExecutor;

import java.util.Map;

/**
 * 支持Http访问的Activity
 *
 */
public abstract class HttpActivity extends SuperActivity {

	//网络异常标识
	public final int networkErrorWhat = 100001;
	//响应成功标识
	public final int responseWhat = 100002;

	/**
	 * 响应句柄
	 */
	Handler handler;

	public HttpActivity() {
		// A Handler made here binds to the looper of the thread that constructs the activity, so
		// responses are handled on that thread and not on the worker.
		handler = new ResponseHandler(this);
	}


	private void sendRequest(int what, String url, Map params) {
		BackgroundExecutor.execute(new RequestTask(this, params, url, what));
	}

	/**
	 * 子类必须实现此方法，用来处理响应的Json数据
	 * @param responseJson
	 */
	public abstract void onResponse(final int what, final JSONObject responseJson);

	/**
	 * 发送数据请求
	 * @param url
	 * @param what
	 * @param params 带参数
	 */
	public final void requestWithParams(final int what, final String url, Map params) {
		sendRequest(what, url, params);
	}

	/**
	 * 发送数据请求
	 * @param url
	 */
	public final void requestUrl(final String url) {
		// This uses the fixed id 1001 and null params, so RequestTask picks the URL-only helper.
		sendRequest(1001, url, null);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
