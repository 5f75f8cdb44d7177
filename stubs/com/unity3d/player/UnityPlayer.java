/* Stand-in for the Unity engine (not rebuilt here): no game runs. */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class UnityPlayer {

	/** The activity the game calls its Java methods on. */
	public static Activity currentActivity;

	private final TextView view;

	public UnityPlayer(Activity activity) {
		currentActivity = activity;
		view = new TextView(activity);
		view.setText("Unity");
		view.setTextSize(48);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.rgb(33, 56, 92));
	}

	public View getView() {
		return view;
	}

	/** Logs what the game's object would receive. */
	public static void UnitySendMessage(String gameObject, String method, String argument) {
		Log.i("Unity", gameObject + "." + method + "(" + argument + ")");
	}
}
