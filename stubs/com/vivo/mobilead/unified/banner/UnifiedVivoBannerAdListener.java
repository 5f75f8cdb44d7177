/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
	void onAdReady(View view);

	void onAdShow();

	void onAdFailed(VivoAdError error);

	void onAdClick();

	void onAdClose();
}
