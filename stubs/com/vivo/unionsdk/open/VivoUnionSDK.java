/* Stand-in for the vivo union SDK (game-centre and sign-in service, not served by any registry). */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {

	private static final String TAG = "VivoUnionSDK";

	public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
		Log.d(TAG, "initSdk " + appId);
	}

	public static void onPrivacyAgreed(Activity activity) {
		Log.d(TAG, "onPrivacyAgreed");
	}

	/** Asks in a plain dialog whether to quit the game. */
	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏吗？")
				.setCancelable(false)
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitConfirm();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onExitCancel();
					}
				})
				.show();
	}
}
