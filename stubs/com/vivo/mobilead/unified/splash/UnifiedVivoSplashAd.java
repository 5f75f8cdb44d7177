/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;

/** Hands a placeholder view, then reports the time over after a countdown of three seconds. */
public class UnifiedVivoSplashAd {

	private final Activity activity;
	private final UnifiedVivoSplashAdListener listener;

	public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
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
		StandIn.later(3000, new Runnable() {
			public void run() {
				listener.onAdTimeOver();
			}
		});
	}
}
