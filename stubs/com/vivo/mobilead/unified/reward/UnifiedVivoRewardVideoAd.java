/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {

	private final UnifiedVivoRewardVideoAdListener listener;

	public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
	}

	public void loadAd() {
		StandIn.later(0, new Runnable() {
			public void run() {
				listener.onAdReady();
			}
		});
	}

	/**
	 * Rewards and closes at once with no video; the real SDK rewards after a watched video.
	 */
	public void showAd(Activity activity) {
		StandIn.later(0, new Runnable() {
			public void run() {
				listener.onAdShow();
				listener.onRewardVerify();
				listener.onAdClose();
			}
		});
	}
}
