package com.lecloud.ad;

import com.lecloud.ad.types.BaseAdElement;

import java.util.ArrayList;

/**
 * Receives the result of one getAdData call: onAdBack runs exactly once, with AD_NO_EXIST also
 * used when the ad request returns null.
 */
public interface AdCallBack {
	/** 广告拼接成功 */
	static final int AD_COMBINE_SUCCESS = 1;

	/** 广告拼接失败 */
	static final int AD_COMBINE_ERROR = 2;

	/** 不存在广告，直接开始播放片源 */
	static final int AD_NO_EXIST = 3;

	/**
	 * 
	 * @param errorCode
	 *            广告请求及拼接结果，取值{AD_COMBINE_SUCCESS}etc
	 * @param smartKey
	 *            拼接后的播放地址，失败时为null
	 * @param totalDuration
	 *            拼接成功的广告总时长，失败时为0
	 * @param messageList
	 *            拼接成功的广告列表，失败时为null
	 * 
	 */
	public abstract void onAdBack(int errorCode, String smartKey, int totalDuration, ArrayList<BaseAdElement> messageList);

}
