package com.lecloud.xutils.http.client;

/**
 * Replacement for the outside HTTP library: the request methods.
 */
public class HttpRequest {

	public enum HttpMethod {
		POST
	}
}
