package com.lecloud.ad.types;

/**
 * Implemented by the caller's player: reports where the ad player is, for the ad SDK.
 */
public interface IPlayerStatus {
	int getCurADPlayerCurTime();
}
