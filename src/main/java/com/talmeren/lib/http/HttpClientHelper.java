/*
 * Fetches a URL's reply body as a String, either by GET or by POST with a form-encoded parameter
 * map. requestString picks the method by whether a map is given. getString and postString each
 * build a fresh client through createClient and execute one request. They turn any status of 300
 * or more into HttpResponseException, read the body, then shut the client down.
 */
package com.talmeren.lib.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Blocking HTTP helpers built on Apache HttpClient; do not call them on the UI thread. A reply
 * status of 300 or more throws HttpResponseException.
 */
public class HttpClientHelper {

    private static String tag = "HttpClientHelper";


    /**
     * Each call makes a new client, so no connections are pooled across requests. Only the socket
     * read timeout is set, to 10000 ms, and the connect timeout keeps the library default.
     */
    private static HttpClient createClient() {
        HttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        params.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
        return client;
    }

    public static String getString(String url) throws IOException {
        Log.d(HttpClientHelper.class.getName() + ".getString()", "URL:" + url);
        HttpGet get = new HttpGet(url);
        HttpClient client = createClient();
        HttpResponse response = client.execute(get);
        int status = response.getStatusLine().getStatusCode();
        // The client is shut down before throwing, since the caller never receives the response
        // and could not release it.
        if (status >= 300) {
            client.getConnectionManager().shutdown();
            throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
        }
        HttpEntity entity = response.getEntity();
        // Stays null when the reply has no entity, so callers must expect a null result.
        String rs = null;
        if (entity != null) {
            long len = entity.getContentLength();
            // A body with a known length under 2048 bytes is decoded by EntityUtils.toString,
            // which uses the charset from the reply's Content-Type or else the library default. A
            // longer body, or one of unknown length (-1), is buffered whole in memory and decoded
            // as UTF-8.
            if (len != -1 && len < 2048) {
                rs = EntityUtils.toString(entity);
            } else {
                InputStream instream = entity.getContent();
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                byte[] b = new byte[2048];
                int l = -1;
                while ((l = instream.read(b)) != -1) {
                    sb.write(b, 0, l);
                }
                // Decoded once, as a whole, so a character split across two reads stays whole.
                rs = sb.toString("UTF-8");
            }
        }
        // Shutting the per-request client down releases its connection and the body's stream.
        client.getConnectionManager().shutdown();
        Log.d(HttpClientHelper.class.getName().getClass() + ".getString()", "RS:" + rs);
        return rs;
    }

    /**
     * Each map key and value must be a String: any other type raises ClassCastException, and a
     * null value raises NullPointerException. Pairs are sent as a form-urlencoded body encoded in
     * UTF-8, and the reply is handled as in getString.
     */
    private static String postString(String url, Map params) throws IOException {
        Log.d(HttpClientHelper.class.getName() + ".getString()", "URL:" + url + " Param" + params.toString());
        HttpPost request = new HttpPost(url);
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            paramList.add(new BasicNameValuePair((String) entry.getKey(), ((String) entry.getValue()).toString()));
        }
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(paramList, "UTF-8");
        request.setEntity(entity);
        HttpClient client = createClient();
        HttpResponse response = client.execute(request);
        int status = response.getStatusLine().getStatusCode();
        if (status >= 300) {
            client.getConnectionManager().shutdown();
            throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
        }

        HttpEntity resEntity = response.getEntity();
        String rs = null;
        if (resEntity != null) {
            long len = resEntity.getContentLength();
            if (len != -1 && len < 2048) {
                rs = EntityUtils.toString(resEntity);
            } else {
                InputStream instream = resEntity.getContent();
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                byte[] b = new byte[2048];
                int l = -1;
                while ((l = instream.read(b)) != -1) {
                    sb.write(b, 0, l);
                }
                // Decoded once, as a whole, so a character split across two reads stays whole.
                rs = sb.toString("UTF-8");
            }
        }
        // Shutting the per-request client down releases its connection and the body's stream.
        client.getConnectionManager().shutdown();
        Log.d(HttpClientHelper.class.getName().getClass() + ".getString()", "RS:" + rs);
        return rs;
    }

    /**
     * A non-null map, even an empty one, always sends a POST; only a null map sends a GET.
     */
    public static String requestString(String url, Map param) throws IOException {
        String rs = null;
        if (param != null) {
            rs = postString(url, param);
        } else {
            rs = getString(url);
        }
        return rs;
    }

}
