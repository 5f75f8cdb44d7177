package com.jalrenia.pingping.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the agreement page whose address comes in the "html" extra.
 */
public class GameSettingDetail extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		WebView web = findViewById(R.id.web);
		web.loadUrl(getIntent().getStringExtra("html"));
	}
}
