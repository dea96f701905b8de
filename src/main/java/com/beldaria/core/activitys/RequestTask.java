/*
 * Runnable that performs one HTTP request on a background thread and posts the outcome to the
 * activity's handler. On success it sends a responseWhat message carrying the request id and the
 * raw JSON text. When the helper throws an IOException, it sends a networkErrorWhat message with
 * no data.
 */
package com.beldaria.core.activitys;

import android.os.Bundle;
import android.os.Message;

import com.talmeren.lib.http.HttpClientHelper;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

final class RequestTask implements Runnable {
	 
	final HttpActivity activity;
	
	private final Map params;
	private final String url;
	private final int requestId;
	
	RequestTask(HttpActivity activity, Map params, String url, int requestId) {
		
		this.activity = activity;
		
		this.params = params; 
		this.url = url; 
		this.requestId = requestId;
	}
	@Override
	public final void run() {
		
		try {
			// Null params selects the URL-only helper, while any map, even an empty one, selects
			// the helper that sends parameters.
			String json = params == null ? HttpClientHelper.getString(url) : HttpClientHelper.requestString(url, params);
			 
			Message msg = activity.handler.obtainMessage();
			
			msg.what = activity.responseWhat;
			
			Bundle bundle = new Bundle();
			// The keys "id" and "json" must match the ones ResponseHandler reads.
			bundle.putInt("id", requestId);
			bundle.putString("json", json);
			msg.setData(bundle);
			
			activity.handler.sendMessage(msg);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Message msg = activity.handler.obtainMessage(); 
			msg.what = activity.networkErrorWhat;
			activity.handler.sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
			Message msg = activity.handler.obtainMessage(); 
			msg.what = activity.networkErrorWhat;
			activity.handler.sendMessage(msg);
		}
	}
}
