/*
 * Shows the settings layout and wires its two rows, so that a tap opens GameSettingDetail with the
 * asset address of the user agreement or of the privacy policy, which that activity loads into its
 * WebView.
 */
package com.jalrenia.pingping.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrenia.pingping.vivo.util.Constant;

/**
 * Settings screen: lists the user agreement and the privacy policy, each opening GameSettingDetail.
 */
public class GameSetting extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_setting);
		openOnClick(R.id.game_setting_yonghuxieyi, Constant.yonghuxieyi);
		openOnClick(R.id.game_setting_yingsi, Constant.yingsi);
	}

	private void openOnClick(int id, final String html) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(GameSetting.this, GameSettingDetail.class);
				// The key must match the "html" extra that GameSettingDetail reads; with any other
				// key that screen would get null instead of the page address.
				intent.putExtra("html", html);
				startActivity(intent);
			}
		});
	}
}
