/*
 * Checks that BaseAdElement passes its play events and clicks to the SDK's AdStatusManager, and
 * only once it has been built from an ad. AdStatusManager logs each event with the ad's media
 * address under its own tag, so the log read back in order is the list of reports.
 */
package com.lecloud.ad.types;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.letv.adlib.sdk.types.AdElementMime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAdElementTest {
	private final Application context = RuntimeEnvironment.getApplication();

	/**
	 * ShadowLog keeps every message of the current test, in the order logged.
	 */
	private static List<String> reported() {
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStatusManager")) {
			events.add(item.msg);
		}
		return events;
	}

	private static void playThrough(BaseAdElement element) {
		element.onAdPlayStart();
		element.onAdPaused();
		element.onAdResumed();
		element.onAdPlayComplete();
		element.onAdLoadError();
	}

	@Test
	public void eventsReachTheStatusManagerOnlyAfterCreate() {
		BaseAdElement element = new BaseAdElement();
		playThrough(element);
		// A fresh element has no ad yet: its events are dropped without error.
		assertEquals(0, reported().size());
		element.createFromAdElementMime(new AdElementMime("http://ads.example/a", 15, "http://click.example"));
		playThrough(element);
		// Each of the five events is reported once, in call order, with the ad's media address.
		assertEquals(Arrays.asList("onAdPlayStart http://ads.example/a", "onAdPaused http://ads.example/a", "onAdResumed http://ads.example/a", "onAdPlayComplete http://ads.example/a", "onAdLoadError http://ads.example/a"), reported());
	}

	@Test
	public void onAdClickedOpensTheUrlAndReportsTheClick() {
		BaseAdElement element = new BaseAdElement().createFromAdElementMime(new AdElementMime("http://ads.example/a", 15, "http://click.example"));
		element.onAdClicked(context, element.getClickThrough());
		Intent intent = shadowOf(context).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://click.example " + Intent.FLAG_ACTIVITY_NEW_TASK, intent.getAction() + " " + intent.getData() + " " + intent.getFlags());
		// From here on, starting an activity that no app can handle throws.
		shadowOf(context).checkActivities(true);
		// No activity opens this scheme; the test expects no exception and the click still
		// reported.
		element.onAdClicked(context, "nothing-opens:this");
		assertEquals(Arrays.asList("onAdClicked http://ads.example/a", "onAdClicked http://ads.example/a"), reported());
	}
}
