package com.lecloud.xutils.exception;

/**
 * Replacement for the outside HTTP library: a request that did not get an answer.
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(Throwable cause) {
		super(cause.toString(), cause);
	}
}
