/*
 * Shows a web page with a title bar and a back button, taking the page title and URL from the
 * launching Intent's extras. onCreate inflates the layout, and then initView finds the views and
 * configures the WebView. setListener attaches the clients and the back handler, and initData
 * loads the page. initData must run after initView, because it writes to tvTitle and webView.
 */
package com.lecloud.ad;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lecloud.leutils.ReUtils;

@TargetApi(7)
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends Activity {

	private WebView webView;
	private TextView tvTitle;
	private ImageView ivBack;
	private String title;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids are resolved from resource name strings through ReUtils, so these
		// names must exist in the packaged resources.
		setContentView(ReUtils.getLayoutId(this, "activity_web_view"));
		initView();
		setListener();
		initData();
	}

	protected void initView() {
		webView = findViewById(ReUtils.getId(this, "webView"));
		tvTitle = findViewById(ReUtils.getId(this, "tv_title"));
		ivBack = findViewById(ReUtils.getId(this, "iv_back"));

		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		// Pages are loaded from the network and never from the WebView cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.clearHistory();

	}

	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is loaded and the title stays as the layout defines it; a missing
		// url extra passes null to loadUrl.
		if (bundle != null) {
			try {
				title = bundle.getString("title");
			} catch (Exception e) {
				title = "";
			}

			tvTitle.setText(title);
			url = bundle.getString("url");
			webView.loadUrl(url);
		}
	}

	protected void setListener() {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {

			}

		});

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The default returns false, so links open inside this WebView rather than in
				// another app.
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

}
