/*
 * Sends each request as a form POST on HttpURLConnection inside an AsyncTask; the status and body,
 * or an IOException wrapped in HttpException, reach the callback in onPostExecute.
 */
package com.lecloud.xutils.http;

import android.os.AsyncTask;

import com.lecloud.xutils.exception.HttpException;
import com.lecloud.xutils.http.callback.RequestCallBack;
import com.lecloud.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Replacement for the outside HTTP library: sends the request on HttpURLConnection off the main
 * thread, and hands the answer or the failure to the callback on the main thread.
 */
public class HttpUtils {
	private int soTimeout;
	private int connectTimeout;

	public void configSoTimeout(int timeout) {
		soTimeout = timeout;
	}

	public void configTimeout(int timeout) {
		connectTimeout = timeout;
	}

	public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params, final RequestCallBack<String> callBack) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... none) {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(connectTimeout);
					connection.setReadTimeout(soTimeout);
					connection.setRequestMethod(method.name());
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(params.formBody());
					}
					int status = connection.getResponseCode();
					InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
					String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
					return new ResponseInfo<String>(status, body);
				} catch (IOException e) {
					return new HttpException(e);
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void onPostExecute(Object answer) {
				if (answer instanceof HttpException) {
					callBack.onFailure((HttpException) answer, ((HttpException) answer).getMessage());
				} else {
					callBack.onSuccess((ResponseInfo<String>) answer);
				}
			}
		}.execute();
	}
}
