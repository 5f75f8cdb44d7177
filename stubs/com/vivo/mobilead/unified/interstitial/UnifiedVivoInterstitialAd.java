/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {

	private final UnifiedVivoInterstitialAdListener listener;

	public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
	}

	/**
	 * Always ready on the next looper turn; the real SDK fetches over the network and may fail.
	 */
	public void loadVideoAd() {
		StandIn.later(0, new Runnable() {
			public void run() {
				listener.onAdReady();
			}
		});
	}

	public void showVideoAd(Activity activity) {
		StandIn.later(0, new Runnable() {
			public void run() {
				listener.onAdShow();
				listener.onAdClose();
			}
		});
	}
}
