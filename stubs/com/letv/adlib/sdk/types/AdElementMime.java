package com.letv.adlib.sdk.types;

/**
 * Stand-in for the ad SDK: one ad of its inventory.
 */
public class AdElementMime {
	public String mediaFileUrl;
	public int duration;
	private final String clickThrough;

	public AdElementMime(String mediaFileUrl, int duration, String clickThrough) {
		this.mediaFileUrl = mediaFileUrl;
		this.duration = duration;
		this.clickThrough = clickThrough;
	}

	public String getClickThrough() {
		return clickThrough;
	}

	/** The last path segment of the media address. */
	public String getShortPath() {
		return mediaFileUrl == null ? null : mediaFileUrl.substring(mediaFileUrl.lastIndexOf('/') + 1);
	}
}
