/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
	void onAdReady();

	void onAdFailed(VivoAdError error);

	void onAdClose();

	void onAdClick();

	void onAdShow();
}
