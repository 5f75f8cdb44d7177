/* Stand-in for the vivo ad SDK (not served by any registry): no ads are fetched. */
package com.vivo.mobilead;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Callbacks come later on the main thread; ad views are a solid placeholder with the word 广告. */
public final class StandIn {

	public static void later(long delayMillis, Runnable callback) {
		new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
	}

	public static View adView(Context context) {
		TextView view = new TextView(context);
		view.setText("广告");
		view.setTextSize(24);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 24, 0, 24);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(Color.rgb(255, 193, 7));
		return view;
	}
}
