/*
 * Fetches a URL with GET, allowing 10 s each to connect and to read.
 */
package com.jallatro.pay.util;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET 请求，返回应答内容，失败时返回 null.
 */
public class HttpConnect {

	private static final String TAG = "XOPayment:HttpConnect";

	private final String url;

	public HttpConnect(String url) {
		this.url = url;
	}

	public String Connect() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200 gives null, just as a failure does, so callers cannot tell
			// the two apart.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return PubUtils.convertStreamToString(conn.getInputStream());
		} catch (Exception e) {
			PayLog.Log(TAG, "connect failed:" + url + "," + e);
			return null;
		} finally {
			// The connection is released on every path, after the body has been read.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
