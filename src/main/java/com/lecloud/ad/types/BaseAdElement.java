/*
 * Wraps one ad element from the ad SDK so the player can hold it in a list and report its
 * lifecycle. createFromAdElementMime copies the click URL, duration and media URL and creates an
 * AdStatusManager for that element. The onAd methods forward click and playback events to that
 * manager and do nothing until createFromAdElementMime has run.
 */
package com.lecloud.ad.types;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.letv.adlib.managers.status.ad.AdStatusManager;
import com.letv.adlib.sdk.types.AdElementMime;

import java.io.Serializable;

public class BaseAdElement implements Serializable {

	private static final long serialVersionUID = 1L;
	public String mediaFileUrl;
	public int duration;
	public String vid;
	public String sid;
	public String pid;
	public String text;
	public String textEx;
	public int clickShowType;
	public int mediaFileType;
	public int index;
	public String streamURL;
	public boolean hadExposed = false; // 广告是否曝光过
	public String localPath;
	private String shortPath;
	public int errCode = -1;
	public int isRequestOffline = 0;

	private String clickUrl;
	private AdElementMime mAdElementMime;

	public boolean isComplexAD() {
		return mediaFileType != 5;
	}

	public String getClickThrough() {
		return clickUrl;
	}

	public String toString() {
		return super.toString();
	}

	/**
	 * Returns this, so it can be chained after new BaseAdElement() as AdManager does; every other
	 * public field keeps its default.
	 */
	public BaseAdElement createFromAdElementMime(AdElementMime adElementMime) {
		mAdElementMime = adElementMime;
		clickUrl = adElementMime.getClickThrough();
		duration = adElementMime.duration;
		mediaFileUrl = adElementMime.mediaFileUrl;
		mAdStatusManager = new AdStatusManager(adElementMime);
		return this;
	}

	/**
	 * NEW_TASK lets a non-Activity context start the viewer. If no app can open the URL, the
	 * exception is dropped and the click is still reported to the status manager.
	 */
	public void onAdClicked(Context context, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(url));
			context.startActivity(intent);
		} catch (Exception e) {
		}
		if (mAdStatusManager != null) {
			mAdStatusManager.onAdClicked();
		}
	}

	/**
	 * Null until createFromAdElementMime runs, which is why every event method checks it first.
	 */
	private AdStatusManager mAdStatusManager;

	public void onAdPlayStart() {
		if (mAdStatusManager != null) {
			mAdStatusManager.onAdPlayStart();
		}

	}
	
	public void onAdLoadError() {
		if (mAdStatusManager != null)
			mAdStatusManager.onAdLoadError();
	}

	public void onAdPlayComplete() {
		if (mAdStatusManager != null) {
			mAdStatusManager.onAdPlayComplete();
		}
	}

	/**
	 * 广告恢复播放
	 */
	public void onAdResumed() {
		if (mAdStatusManager != null) {
			mAdStatusManager.onAdResumed();
		}
	}

	/**
	 * 广告停止播放
	 */
	public void onAdPaused() {
		if (mAdStatusManager != null) {
			mAdStatusManager.onAdPaused();
		}
	}
}
