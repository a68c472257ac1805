/*
 * Keeps only body parameters, as UTF-8 form-encoded pairs joined by & in call order.
 */
package com.lecloud.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Replacement for the outside HTTP library: the body parameters, sent form-encoded.
 */
public class RequestParams {
	private final StringBuilder body = new StringBuilder();

	public void addBodyParameter(String name, String value) {
		if (body.length() > 0) {
			body.append('&');
		}
		body.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
	}

	byte[] formBody() {
		return body.toString().getBytes(StandardCharsets.UTF_8);
	}
}
