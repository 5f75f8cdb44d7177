/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {

	public static class Builder {
		public Builder(String positionId) {
		}

		public Builder setFetchTimeout(int millis) {
			return this;
		}

		public Builder setAppTitle(String title) {
			return this;
		}

		public Builder setAppDesc(String desc) {
			return this;
		}

		public Builder setSplashOrientation(int orientation) {
			return this;
		}

		public Builder setBackUrlInfo(BackUrlInfo info) {
			return this;
		}

		public Builder setRefreshIntervalSeconds(int seconds) {
			return this;
		}

		public AdParams build() {
			return new AdParams();
		}
	}
}
