/*
 * Robolectric test of the suggestions flow. Clicking continue in InicioDeficiencias must start
 * Deficiencias, and that screen must load the suggestions page into its WebView.
 */
package com.privalor.transporteurbanojaen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeficienciasTest {

	@Test
	public void continuarAbreLaPaginaDeSugerencias() {
		InicioDeficiencias inicio = Robolectric.buildActivity(InicioDeficiencias.class).setup().get();
		inicio.findViewById(R.id.buttonContinuar).performClick();
		// Robolectric records started activities instead of running them, so the test rebuilds
		// Deficiencias itself from the captured intent.
		Intent intent = shadowOf(inicio).getNextStartedActivity();
		assertEquals(Deficiencias.class.getName(), intent.getComponent().getClassName());

		Deficiencias deficiencias = Robolectric.buildActivity(Deficiencias.class, intent).setup().get();
		WebView webView = (WebView) deficiencias.findViewById(R.id.webViewDeficiencias);
		// The WebView shadow remembers the last URL passed to loadUrl without fetching it.
		assertEquals("http://www.transit-app.example/paginasPhp/WsMovil/deficiencias.php", shadowOf(webView).getLastLoadedUrl());
	}

}
