/*
 * Robolectric tests for the two ways to open a stop's page. Paradas builds the page URL from the
 * stop number typed in. Scanner asks an external barcode app for a code and loads the URL it
 * returns.
 */
package com.privalor.transporteurbanojaen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.EditText;

import com.welrano.codigoQR.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ParadasYScannerTest {

	/**
	 * Reads the last URL given to the WebView's loadUrl, as recorded by Robolectric.
	 */
	private static String url(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void paradasCargaLaPaginaDeLaParadaEscrita() {
		Paradas activity = Robolectric.buildActivity(Paradas.class).setup().get();
		((EditText) activity.findViewById(R.id.txtParada)).setText("123");
		activity.findViewById(R.id.btParadas).performClick();
		assertEquals("http://transit-app.example/ServicioQR/ServicioQR.php?parada=123", url(activity, R.id.webViewParadas));
	}

	@Test
	public void scannerPideElCodigoYCargaSuUrl() throws Exception {
		Scanner activity = Robolectric.buildActivity(Scanner.class).setup().get();
		// La aplicacion Barcode Scanner, que es otro programa, instalada en el telefono
		ComponentName lector = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
		IntentFilter filtro = new IntentFilter("com.google.zxing.client.android.SCAN");
		filtro.addCategory(Intent.CATEGORY_DEFAULT);
		// Registering an activity with the SCAN action and the default category gives the scan
		// intent something to resolve to, as if the scanner app were installed.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(lector);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(lector, filtro);

		activity.findViewById(R.id.button1).performClick();
		// Scanner must start the scan for a result, not with a plain startActivity.
		IntentForResult escaneo = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("com.google.zxing.client.android.SCAN", escaneo.intent.getAction());

		// This delivers the scan result to the activity as if the scanner had returned. The code
		// travels in the SCAN_RESULT extra.
		shadowOf(activity).receiveResult(escaneo.intent, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "http://transit-app.example/ServicioQR/ServicioQR.php?parada=45"));
		// The scanned text itself is loaded as the URL, so the QR code must hold the full page
		// address.
		assertEquals("http://transit-app.example/ServicioQR/ServicioQR.php?parada=45", url(activity, R.id.webViewLineas));
	}

}
