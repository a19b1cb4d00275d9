/*
 * Lets the user type a stop identifier and shows the server's page for that stop in an embedded
 * WebView, with the screen held in portrait.
 */
package com.privalor.transporteurbanojaen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

public class Paradas extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paradas);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Button BTparada = (Button) findViewById(R.id.btParadas);
		final EditText parada = (EditText) findViewById(R.id.txtParada);
		
		BTparada.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("SetJavaScriptEnabled")
			@Override
			public void onClick(View v) {
				
				// The field text goes into the query string exactly as typed. An empty field sends
				// an empty parameter.
				String URL = "http://transit-app.example/ServicioQR/ServicioQR.php?parada="+parada.getText();
				 WebView webView = (WebView) findViewById(R.id.webViewParadas);
				 // JavaScript is switched on before each load, on the same WebView, which is
				 // reused for every lookup.
				 webView.getSettings().setJavaScriptEnabled(true);
				 webView.loadUrl(URL);
				
			}
		});
	}

}
