/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {

	private final Activity activity;
	private final UnifiedVivoBannerAdListener listener;

	public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.later(0, new Runnable() {
			public void run() {
				listener.onAdReady(StandIn.adView(activity));
				listener.onAdShow();
			}
		});
	}
}
