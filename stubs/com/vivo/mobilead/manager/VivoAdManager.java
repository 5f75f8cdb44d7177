/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {

	private static final VivoAdManager INSTANCE = new VivoAdManager();

	public static VivoAdManager getInstance() {
		return INSTANCE;
	}

	public void init(Application application, VAdConfig config, final VInitCallback callback) {
		StandIn.later(0, new Runnable() {
			public void run() {
				callback.suceess();
			}
		});
	}

	public void repairNavigationBar(boolean repair) {
	}
}
