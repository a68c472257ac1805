package com.letv.adlib.sdk.utils;

import android.graphics.Rect;

/**
 * Stand-in for the ad SDK: what the SDK asks of the player.
 */
public interface IPlayerStatusDelegate {
	void resumeVideo();

	void pauseVideo();

	void WriteLog(String tag, String level, String msg);

	int getVideoCurrentTime();

	Rect getPlayerRect();

	int getCurADPlayerCurTime();
}
