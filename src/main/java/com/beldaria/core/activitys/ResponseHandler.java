/*
 * Handler that turns RequestTask messages into UI actions on its own thread. A network error shows
 * a long toast, and a success is parsed with fastjson and passed to onResponse with its request
 * id.
 */
package com.beldaria.core.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class ResponseHandler extends Handler {
	
	final HttpActivity activity;
	
	ResponseHandler(HttpActivity activity) {
		
		this.activity = activity;
		
	}
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
		// These literals must equal HttpActivity.networkErrorWhat and responseWhat, and messages
		// with any other what value are ignored.
		case 100001:
			Toast.makeText(activity.activity, "网络不给力。", Toast.LENGTH_LONG).show();
			break; //网络异常
		case 100002:
			Bundle bundle = msg.getData();
			int what = bundle.getInt("id");
			JSONObject jsonObj = JSON.parseObject(bundle.getString("json"));
			if(jsonObj != null) {
				activity.onResponse(what, jsonObj);
			} else {
				// When parsing yields null, the user sees the same toast as in the network-error
				// case.
				Toast.makeText(activity.activity, "网络不给力。", Toast.LENGTH_LONG).show();
			}
			break; //成功返回数据
		}
	}
	
}
