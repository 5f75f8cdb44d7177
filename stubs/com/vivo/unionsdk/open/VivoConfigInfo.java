/* Stand-in for the vivo union SDK (game-centre and sign-in service, not served by any registry). */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {

	public void setPassPrivacy(boolean passPrivacy) {
	}
}
