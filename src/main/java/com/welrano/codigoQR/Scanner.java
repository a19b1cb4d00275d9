/*
 * Starts a barcode scan through ZXing's IntentIntegrator when the button is pressed, then loads
 * the decoded text as a URL in a WebView. The screen is held in portrait. The scan result comes
 * back through onActivityResult.
 */
package com.welrano.codigoQR;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.privalor.transporteurbanojaen.R;

@SuppressLint("SetJavaScriptEnabled")
public class Scanner extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanner);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		Button scannear = (Button)findViewById(R.id.button1);
		
		scannear.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
				// initiateScan launches the scanner app for a result, and the decoded value comes
				// back through onActivityResult below.
				IntentIntegrator integrator = new IntentIntegrator(Scanner.this);
                integrator.initiateScan();				
			}
		});
	}
	
	public void onClick(View view){
    }
	
		
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the integrator's, so
        // results from other requests are ignored.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
        
            // The scanned text is used directly as the URL to load, so the QR codes are expected
            // to contain page addresses.
            String URL = scanResult.getContents(); 
            WebView webView = (WebView) findViewById(R.id.webViewLineas);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(URL);        }
    }
	
	
}
