/*
 * Holds the caller's settings for one ad request and turns them into the SDK's ArkAdReqParam in
 * getArkAdReqParam, which AdManager.getAdData calls on a background thread. Only arkId, adReqType,
 * sid, mIPlayerStatus and a few dynamicParams keys are copied there. The zone is always PREROLL
 * whatever adZoneType holds, and getArkAdReqParam reads none of the boolean flags.
 */
package com.lecloud.ad.types;

import android.content.Context;
import android.graphics.Rect;

import com.letv.adlib.sdk.types.ArkAdReqParam;
import com.letv.adlib.sdk.utils.IPlayerStatusDelegate;

import java.util.HashMap;
import java.util.Map;

public class BaseAdReqParam {

	public Context context;// 上下文
	public BaseAdReqType adReqType = BaseAdReqType.REQ_Vod;// 启动Ark广告运营平台广告传入的广告请求类型
	public boolean isUseToPlay = true;// 启动Ark广告运营平台广告传入是否需要用于播放
	public BaseLetvAdZoneType adZoneType = BaseLetvAdZoneType.PREROLL;// 启动Ark广告运营平台广告传入的广告位置
	public String arkId;

	/**
	 * Read each time the SDK asks for the ad player's current time; while null, the delegate
	 * answers 0.
	 */
	public IPlayerStatus mIPlayerStatus;
	/**
	 * Must be non-null before getArkAdReqParam runs. The vid, vlen, uuid and androidId keys are
	 * copied, and a missing key leaves its target null.
	 */
	public Map<String, String> dynamicParams;
	public String uid;
	public String sid;
	public String streamId;
	public boolean isDisableAd = false;
	public boolean isDisableOfflineAd = false;
	public boolean isVIP = false;
	public boolean isFromPush = false;
	public boolean isHotVideo = false;
	public boolean isTryLook = false;
	public boolean isVipMovie = false;
	public boolean isDisableAVD = false;
	public boolean isFromQrCode = false;
	public boolean isOfflineAd = false;
	public boolean isLandscape = false; // 判断当前播放器状态是否为横屏,默认false，竖屏
	public boolean needMultiPreRoll = true;

	/**
	 * Conversion in getArkAdReqParam compares constants by identity, so value() plays no part in
	 * building the SDK request.
	 */
	public enum BaseAdReqType {
		REQ_Vod(0), REQ_Live(1), REQ_Loop(2), REQ_Offline(3);
		private int _value;

		private BaseAdReqType(int value) {
			_value = value;
		}

		public int value() {
			return this._value;
		}
	};

	public enum BaseLetvAdZoneType {
		SPLASH_SCREEN(0), FOCUS(1), BANNER(2), ALERT(3), KEYWORD(4), PREROLL(5), PAUSE(6), OVERLAY(7), FLOATBALL(8), TYPEBRAND(9), TYPETITLE(10), TEXTLINK(11);
		private int _value;

		private BaseLetvAdZoneType(int value) {
			_value = value;
		}

		public int value() {
			return this._value;
		}
	};

	public ArkAdReqParam getArkAdReqParam() {
		ArkAdReqParam arkAdReqParam = new ArkAdReqParam();
		arkAdReqParam.arkId = arkId;
		// A null adReqType matches no branch and ends in the final else, giving REQ_Vod.
		if (BaseAdReqType.REQ_Vod == adReqType) {
			arkAdReqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Vod;
		} else if (BaseAdReqType.REQ_Live == adReqType) {
			arkAdReqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Live;
		} else if (BaseAdReqType.REQ_Loop == adReqType) {
			arkAdReqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Loop;
		} else if (BaseAdReqType.REQ_Offline == adReqType) {
			arkAdReqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Offline;
		} else {
			arkAdReqParam.adReqType = ArkAdReqParam.AdReqType.REQ_Vod;
		}

		arkAdReqParam.adZoneType = ArkAdReqParam.LetvAdZoneType.PREROLL;
		// In this delegate only getCurADPlayerCurTime returns live data; pause and resume do
		// nothing, video time is 0 and the player rect is null.
		arkAdReqParam.iPlayerStatusDelegate = new IPlayerStatusDelegate() {
			@Override
			public void resumeVideo() {
			}

			@Override
			public void pauseVideo() {
			}

			@Override
			public void WriteLog(String arg0, String arg1, String arg2) {
				// not implement
			}

			@Override
			public int getVideoCurrentTime() {
				return 0;
			}

			@Override
			public Rect getPlayerRect() {
				return null;
			}

			@Override
			public int getCurADPlayerCurTime() {
				// mIPlayerStatus is read through the enclosing object at call time, so setting it
				// after the request was built still takes effect.
				if (null == mIPlayerStatus) {
					return 0;
				} else {
					return mIPlayerStatus.getCurADPlayerCurTime();
				}
			}
		};

		// The SDK gets a fresh map holding only androidId; no other caller entries are copied.
		arkAdReqParam.dynamicParams = new HashMap<String, String>();
		String videoId = dynamicParams.get("vid");
		String duration = dynamicParams.get("vlen");
		String uuid = dynamicParams.get("uuid");
		String py = dynamicParams.get("py");
		String androidId = dynamicParams.get("androidId");
		// The SDK's streamId comes from sid, not from this class's streamId field.
		arkAdReqParam.streamId = sid;
		arkAdReqParam.uuid = uuid;
		arkAdReqParam.vlen = duration;
		arkAdReqParam.vid = videoId;
		arkAdReqParam.dynamicParams.put("androidId", androidId);

		return arkAdReqParam;
	}

	public ArkAdReqParam setIPlayerStatus(ArkAdReqParam mArkAdReqParam, IPlayerStatus mPlayerStatus) {
		if (mArkAdReqParam != null && mPlayerStatus != null) {
			return mArkAdReqParam;
		}
		return null;
	}

}
