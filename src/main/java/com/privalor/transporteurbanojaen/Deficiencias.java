/*
 * Shows one remote web page inside the app. onCreate inflates the layout, locks the screen to
 * portrait, and loads a fixed page into the layout's WebView.
 */
package com.privalor.transporteurbanojaen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

public class Deficiencias extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deficiencias);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		WebView webView = (WebView) findViewById(R.id.webViewDeficiencias);
		// WebView keeps JavaScript off by default, so script-driven pages would not work without
		// this line.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/deficiencias.php");
	}

}
