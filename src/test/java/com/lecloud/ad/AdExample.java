/*
 * Runs the library as a player app would, under Robolectric. It initialises the SDK, fills the ad
 * inventory, requests ads for one video and pumps the main looper until the callback has answered.
 * It then drives the first returned ad's play and click events and opens the landing page activity
 * directly. The CombineServer is created before the request because its constructor points the
 * JVM's HTTP proxy at itself, and it is stopped only after the wait.
 */
package com.lecloud.ad;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.lecloud.ad.types.BaseAdElement;
import com.lecloud.ad.types.BaseAdReqParam;
import com.letv.admodule.R;
import com.letv.adlib.model.services.CommonAdDataService;
import com.letv.adlib.sdk.types.AdElementMime;

import combine.CombineServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Starts the library as a player app would: mvn test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
	/**
	 * Written by the callback on the main looper and read after the wait; null if no answer came
	 * or the answer carried no list.
	 */
	private ArrayList<BaseAdElement> ads;
	private boolean answered;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		CombineServer server = new CombineServer();

		AdManager.initAd(context, "1.0.0");
		// As AdManagerTest shows for the same pair, the ad with a null media address is not
		// combined, so the callback should get one ad with duration 15.
		CommonAdDataService.setInventory(new AdElementMime("http://ads.example/brand.m3u8", 15, "http://brand.example/offer"), new AdElementMime(null, 30, null));

		BaseAdReqParam reqParam = new BaseAdReqParam();
		reqParam.arkId = "ark-1";
		reqParam.sid = "stream-7";
		reqParam.dynamicParams = new HashMap<String, String>();
		reqParam.dynamicParams.put("vid", "v-100");
		reqParam.dynamicParams.put("vlen", "3600");
		reqParam.dynamicParams.put("uuid", "uuid-1");
		reqParam.dynamicParams.put("androidId", "android-1");
		// The ad player always reports time 0.
		reqParam.mIPlayerStatus = () -> 0;
		new AdManager().getAdData(context, reqParam, "http://video.example/movie.m3u8", (code, address, duration, messageList) -> {
			System.out.println("onAdBack code=" + code + " address=" + address + " duration=" + duration);
			if (messageList != null) {
				for (BaseAdElement ad : messageList) {
					System.out.println("  ad " + ad.mediaFileUrl);
				}
			}
			ads = messageList;
			answered = true;
		});
		// No AsyncTask executor override here, so the HTTP request runs on a background thread.
		// Each round lets queued main-thread work such as onPostExecute run, then sleeps; 500
		// rounds of 20 ms bound the wait to about 10 seconds.
		for (int i = 0; i < 500 && !answered; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// stop leaves the proxy properties set, so later requests in this JVM are refused.
		server.stop();

		if (ads != null) {
			// Assumes a non-null list is non-empty.
			BaseAdElement first = ads.get(0);
			first.onAdPlayStart();
			first.onAdPlayComplete();
			first.onAdClicked(context, first.getClickThrough());
		}

		// Opens the landing page with the same extras a click would need, independent of the ad
		// result.
		Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", "http://brand.example/offer").putExtra("title", "Brand offer");
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		System.out.println("landing page title=" + ((TextView) activity.findViewById(R.id.tv_title)).getText() + " url=" + shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
