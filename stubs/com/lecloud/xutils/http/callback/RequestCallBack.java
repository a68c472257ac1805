package com.lecloud.xutils.http.callback;

import com.lecloud.xutils.exception.HttpException;
import com.lecloud.xutils.http.ResponseInfo;

/**
 * Replacement for the outside HTTP library: receives the answer or the failure on the main thread.
 */
public abstract class RequestCallBack<T> {

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
