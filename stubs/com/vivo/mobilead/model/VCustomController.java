/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.model;

/** The app's answers to what the ad SDK may read from the device. */
public abstract class VCustomController {
	public abstract boolean isCanUsePhoneState();

	public abstract String getImei();

	public abstract boolean isCanUseLocation();

	public abstract VLocation getLocation();

	public abstract boolean isCanUseWifiState();

	public abstract boolean isCanUseWriteExternal();

	public abstract boolean isCanPersonalRecommend();
}
