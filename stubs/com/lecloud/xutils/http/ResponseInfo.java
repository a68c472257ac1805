package com.lecloud.xutils.http;

/**
 * Replacement for the outside HTTP library: an answer's status and body.
 */
public class ResponseInfo<T> {
	public final int statusCode;
	public final T result;

	ResponseInfo(int statusCode, T result) {
		this.statusCode = statusCode;
		this.result = result;
	}
}
