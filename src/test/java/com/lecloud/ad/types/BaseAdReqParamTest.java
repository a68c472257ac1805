/*
 * Checks how BaseAdReqParam builds the SDK's ArkAdReqParam, in plain JUnit: which settings move to
 * their own fields, which dynamic parameters survive, and how player status and request types map.
 */
package com.lecloud.ad.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.letv.adlib.sdk.types.ArkAdReqParam;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;

public class BaseAdReqParamTest {

	private static BaseAdReqParam reqParam() {
		BaseAdReqParam reqParam = new BaseAdReqParam();
		reqParam.dynamicParams = new HashMap<String, String>();
		return reqParam;
	}

	@Test
	public void getArkAdReqParamCopiesTheCallersSettings() {
		BaseAdReqParam reqParam = reqParam();
		reqParam.arkId = "ark";
		reqParam.sid = "stream";
		reqParam.adZoneType = BaseAdReqParam.BaseLetvAdZoneType.BANNER;
		reqParam.dynamicParams.put("vid", "v1");
		reqParam.dynamicParams.put("vlen", "120");
		reqParam.dynamicParams.put("uuid", "u1");
		reqParam.dynamicParams.put("androidId", "a1");
		reqParam.dynamicParams.put("py", "p");
		ArkAdReqParam ark = reqParam.getArkAdReqParam();
		// The banner zone still becomes PREROLL.
		assertEquals(ArkAdReqParam.LetvAdZoneType.PREROLL, ark.adZoneType);
		assertEquals("ark stream v1 120 u1", ark.arkId + " " + ark.streamId + " " + ark.vid + " " + ark.vlen + " " + ark.uuid);
		// vid, vlen and uuid move to their own fields and py is dropped, leaving only androidId in
		// dynamicParams.
		assertEquals(Collections.singletonMap("androidId", "a1"), ark.dynamicParams);
		assertEquals(0, ark.iPlayerStatusDelegate.getCurADPlayerCurTime());
		reqParam.mIPlayerStatus = () -> 42;
		// The delegate reads mIPlayerStatus on each call, so assigning it after building still
		// changes the answer: 0 before, 42 after.
		assertEquals(42, ark.iPlayerStatusDelegate.getCurADPlayerCurTime());
		assertSame(ark, reqParam.setIPlayerStatus(ark, reqParam.mIPlayerStatus));
		// setIPlayerStatus returns the request it was given, or null when the status is null.
		assertNull(reqParam.setIPlayerStatus(ark, null));
	}

	@Test
	public void eachRequestTypeMapsToTheSdksType() {
		for (BaseAdReqParam.BaseAdReqType type : BaseAdReqParam.BaseAdReqType.values()) {
			BaseAdReqParam reqParam = reqParam();
			reqParam.adReqType = type;
			// Request types map by name, one for one.
			assertEquals(type.name(), reqParam.getArkAdReqParam().adReqType.name());
		}
	}
}
