/*
 * Checks what AdManager hands its callbacks, using the SDK inventory and the local CombineServer.
 * It covers initAd's arguments to the SDK, the code, address, duration and ads for combined,
 * missing and uncombined ads, and combineRequest and AdParser on usable and unusable answers. Each
 * test starts with an uninitialised SDK, an empty inventory and a fresh server. AsyncTask
 * background work runs inline, so one idle of the main looper delivers every queued answer.
 */
package com.lecloud.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lecloud.ad.types.BaseAdElement;
import com.lecloud.ad.types.BaseAdReqParam;
import com.lecloud.leutils.DataUtils;
import com.letv.adlib.model.services.CommonAdDataService;
import com.letv.adlib.sdk.types.AdElementMime;

import combine.CombineServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	private static final String VIDEO = "http://video.example/v.m3u8";
	private static final AdElementMime HTTP_AD = new AdElementMime("http://ads.example/a.m3u8", 15, null);
	private static final AdElementMime NULL_AD = new AdElementMime(null, 30, null);
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<Object> back = new ArrayList<Object>();
	private CombineServer server;

	@Before
	public void setUp() throws Exception {
		// doInBackground now runs during execute on the test thread; only onPostExecute still
		// waits for the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The SDK's initialised flag and inventory are static and would otherwise carry over from
		// earlier tests.
		CommonAdDataService.reset();
		server = new CombineServer();
	}

	@After
	public void tearDown() {
		server.stop();
		// CombineServer.stop keeps these properties, so clearing them stops the next test from
		// being routed to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Returns the shared back list, which the next call clears, so check the result before calling
	 * again.
	 */
	private List<Object> getAdData(AdElementMime... inventory) {
		CommonAdDataService.setInventory(inventory);
		BaseAdReqParam reqParam = new BaseAdReqParam();
		reqParam.dynamicParams = new HashMap<String, String>();
		back.clear();
		// Records the callback's arguments in order: code, address, duration, ads.
		new AdManager().getAdData(context, reqParam, VIDEO, (code, address, duration, ads) -> back.addAll(Arrays.asList(code, address, duration, ads)));
		shadowOf(Looper.getMainLooper()).idle();
		return back;
	}

	@Test
	public void initAdHandsTheSdkTheDeviceIdAndVersion() {
		AdManager.initAd(context, "2.1");
		// The SDK logs deviceId, then its three settings joined by commas, then the version;
		// AdManager passes 3, 32 and 322 as those settings.
		assertEquals("initAd deviceId=" + DataUtils.generateDeviceId(context) + " 3,32,322 version=2.1", ShadowLog.getLogsForTag("CommonAdDataService").get(0).msg);
	}

	@Test
	public void getAdDataReturnsTheCombinedAdsOnly() {
		AdManager.initAd(context, "1");
		// The server marks the http ad 1 and the null one 0, so only the http ad comes back, with
		// its duration 15 and an address ending in the encoded video address.
		List<Object> result = getAdData(HTTP_AD, NULL_AD);
		assertEquals(AdCallBack.AD_COMBINE_SUCCESS, result.get(0));
		assertTrue((String) result.get(1), ((String) result.get(1)).endsWith("&vl=" + URLEncoder.encode(VIDEO, StandardCharsets.UTF_8)));
		assertEquals(15, result.get(2));
		@SuppressWarnings("unchecked")
		List<BaseAdElement> ads = (List<BaseAdElement>) result.get(3);
		assertEquals(1, ads.size());
		assertEquals(HTTP_AD.mediaFileUrl, ads.get(0).mediaFileUrl);
	}

	@Test
	public void getAdDataWithoutAdsGivesNoExist() {
		// Before initAd the SDK returns null; after it an empty inventory gives an empty list;
		// both yield AD_NO_EXIST.
		assertEquals(Arrays.asList(AdCallBack.AD_NO_EXIST, null, 0, null), getAdData(HTTP_AD));
		AdManager.initAd(context, "1");
		assertEquals(Arrays.asList(AdCallBack.AD_NO_EXIST, null, 0, null), getAdData());
	}

	@Test
	public void getAdDataGivesCombineErrorWhenNothingIsCombined() {
		AdManager.initAd(context, "1");
		// A lone null-address ad gets ahs "0", so nothing is combined.
		assertEquals(Arrays.asList(AdCallBack.AD_COMBINE_ERROR, null, 0, null), getAdData(NULL_AD));
		server.stop();
		// With the server stopped the request fails outright, which gives the same error code.
		assertEquals(Arrays.asList(AdCallBack.AD_COMBINE_ERROR, null, 0, null), getAdData(HTTP_AD));
	}

	@Test
	public void combineRequestGivesTheModelOnlyForAUsableAnswer() {
		new AdManager().combineRequest(context, "http://a|b", VIDEO, null, (flag, model) -> back.addAll(Arrays.asList(flag, model.getAhs())));
		// Without a video address the call yields flag 0 and no model.
		new AdManager().combineRequest(context, "http://a", null, null, (flag, model) -> back.addAll(Arrays.asList(flag, model)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(1, "1,0", 0, null), back);
		AdParser parser = new AdParser();
		assertNull(parser.parseModel(null));
		assertNull(parser.parseModel("not json"));
		// JSON without an ahs field makes AdModel's getString throw, which parseModel turns into
		// null.
		assertNull(parser.parseModel("{\"muri\":\"http://m\"}"));
	}
}
