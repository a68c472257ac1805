/*
 * Plain public request fields that nothing here checks or fills.
 */
package com.letv.adlib.sdk.types;

import com.letv.adlib.sdk.utils.IPlayerStatusDelegate;

import java.util.Map;

/**
 * Stand-in for the ad SDK: an ad request.
 */
public class ArkAdReqParam {

	public enum AdReqType {
		REQ_Vod, REQ_Live, REQ_Loop, REQ_Offline
	}

	public enum LetvAdZoneType {
		PREROLL
	}

	public String arkId;
	public AdReqType adReqType;
	public LetvAdZoneType adZoneType;
	public IPlayerStatusDelegate iPlayerStatusDelegate;
	public Map<String, String> dynamicParams;
	public String streamId;
	public String uuid;
	public String vlen;
	public String vid;
}
