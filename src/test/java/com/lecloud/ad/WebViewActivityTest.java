/*
 * Checks WebViewActivity: with url and title extras it shows the title, loads the url in its
 * WebView and finishes when the back view is clicked; without extras the title stays empty and
 * nothing loads.
 */
package com.lecloud.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.letv.admodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	private static WebViewActivity start(Intent intent) {
		// setup runs the activity through create, start and resume, so the views are inflated and
		// the url is already loaded.
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void showsTheTitleLoadsTheUrlAndBackCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "http://landing.example/").putExtra("title", "Landing");
		WebViewActivity activity = start(intent);
		assertEquals("Landing", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("http://landing.example/", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
		// Clicking the back view should call finish, which isFinishing then reports.
		activity.findViewById(R.id.iv_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutExtrasNothingLoads() {
		WebViewActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));
		assertEquals("", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		// The shadow WebView records no url when loadUrl was not called.
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
