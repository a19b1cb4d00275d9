/*
 * Robolectric tests for the lines screens: MainActivity's list of line types, VentanaLineas
 * filtering lines by type, MenuLinea's tabbed pages, and quote handling in tratarXML. Network
 * tests write one XML file per table into a temporary folder. They serve those files with
 * ServicioDatos and point the JVM's HTTP proxy at it, so the app's plain HTTP requests reach that
 * server. Database tests skip the server and write rows straight through bbdd.
 */
package com.privalor.transporteurbanojaen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.privalor.BD.bbdd;
import com.privalor.Objetos.TipoLinea;
import com.privalor.xml.TratamientoXML;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import servidor.ServicioDatos;

@RunWith(RobolectricTestRunner.class)
public class LineasTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	private HttpServer servidor;

	/**
	 * Proxy settings are JVM-wide system properties. If they were left set, later tests would send
	 * HTTP through a port that no longer listens.
	 */
	@After
	public void parar() {
		if (servidor != null) {
			servidor.stop(0);
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * The test waits up to 10 seconds for each live thread named bgReadXMLTablas. It then drains
	 * the main looper so that any UI work posted by that thread runs before the assertions.
	 */
	private MainActivity abrirLineas(int puertoProxy) throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(puertoProxy));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// getAllStackTraces lists only live threads. A download that has already finished is
		// simply not waited for.
		for (Thread hilo : Thread.getAllStackTraces().keySet()) {
			if (hilo.getName().equals("bgReadXMLTablas")) {
				hilo.join(10000);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String url(Activity activity, int id) {
		return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void listaLosTiposDelServidorCadaVezQueSeAbre() throws Exception {
		// ServicioDatos answers tablename=T with the file T.xml, so each file name must match a
		// table name.
		Files.writeString(new File(carpeta.getRoot(), "zz_tipoLineas.xml").toPath(), "<r>"
				+ "<f><id>1</id><nombre>Urbanas</nombre><imagen>linea_menu</imagen><texto>Centro</texto></f>\n"
				+ "<f><id>2</id><nombre>Periféricas</nombre><imagen>mapa</imagen><texto>Barrios</texto></f></r>");
		Files.writeString(new File(carpeta.getRoot(), "zz_lineas.xml").toPath(),
				"<r><f><id>7</id><linea>1</linea><codLinea>L1</codLinea><descripcionLinea>Estación</descripcionLinea>"
				+ "<tipoLinea>1</tipoLinea><color>D32F2F</color></f></r>");
		// Port 0 lets the system choose a free port, which getAddress().getPort() reports later.
		servidor = ServicioDatos.arrancar(0, carpeta.getRoot());

		// The screen is opened twice against the same data. Both times must show exactly 2 types,
		// which rules out rows piling up across downloads.
		for (int vez = 0; vez < 2; vez++) {
			MainActivity activity = abrirLineas(servidor.getAddress().getPort());
			ListView lv = (ListView) activity.findViewById(R.id.listViewTipoLineas);
			assertEquals(2, lv.getAdapter().getCount());
			assertEquals("Periféricas", ((TipoLinea) lv.getAdapter().getItem(1)).getNombre());

			// This clicks position 1 with id 2, the second type. The intent must carry that type's
			// name under TIPOLINEA.
			lv.performItemClick(null, 1, 2);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(VentanaLineas.class.getName(), intent.getComponent().getClassName());
			assertEquals("Periféricas", intent.getStringExtra("TIPOLINEA"));
		}
	}

	@Test
	public void unaDescargaQueFallaAlGuardarNoBloqueaLaSiguiente() throws Exception {
		File tipos = new File(carpeta.getRoot(), "zz_tipoLineas.xml");
		// The first payload has two rows sharing id 1 and no other columns. The test then expects
		// the next opening, with a valid one-row file, to show that single row.
		Files.writeString(tipos.toPath(), "<r><f><id>1</id></f><f><id>1</id></f></r>");
		servidor = ServicioDatos.arrancar(0, carpeta.getRoot());
		abrirLineas(servidor.getAddress().getPort());

		Files.writeString(tipos.toPath(), "<r><f><id>1</id><nombre>Urbanas</nombre><imagen></imagen><texto></texto></f></r>");
		ListView lv = (ListView) abrirLineas(servidor.getAddress().getPort()).findViewById(R.id.listViewTipoLineas);
		assertEquals(1, lv.getAdapter().getCount());
	}

	@Test
	public void sinServidorMuestraElErrorDeConexion() throws Exception {
		// Binding port 0 and closing it gives a port nobody listens on, so the proxied request is
		// refused.
		ServerSocket cerrado = new ServerSocket(0);
		cerrado.close();
		abrirLineas(cerrado.getLocalPort());
		assertEquals("Error Conexion", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void ventanaLineasMuestraSoloLasDelTipoYAbreLaLinea() {
		// These rows go straight into the database, so VentanaLineas is tested without any
		// download.
		new bbdd(RuntimeEnvironment.getApplication()).GuardaSQL(new String[] {
				"INSERT INTO zz_tipoLineas VALUES (1, 'Urbanas', '', '')",
				"INSERT INTO zz_tipoLineas VALUES (2, 'Periféricas', '', '')",
				"INSERT INTO zz_lineas VALUES (5, '1', 'L1', 'Estación', 1, 'D32F2F')",
				"INSERT INTO zz_lineas VALUES (6, 'P1', 'LP1', 'Puente de la Sierra', 2, '388E3C')" });
		Intent intent = new Intent().putExtra("TIPOLINEA", "Periféricas");
		VentanaLineas activity = Robolectric.buildActivity(VentanaLineas.class, intent).setup().get();

		ListView lv = (ListView) activity.findViewById(R.id.listViewLineas);
		assertEquals(1, lv.getAdapter().getCount());
		// Position 0 with id 6: the extras must copy that line's fields, with ID and TIPOLINEA as
		// ints.
		lv.performItemClick(null, 0, 6);
		Bundle linea = shadowOf(activity).getNextStartedActivity().getExtras();
		assertEquals("Puente de la Sierra", linea.getString("NOMBRE"));
		assertEquals("P1", linea.getString("LINEA"));
		assertEquals("LP1", linea.getString("CODLINEA"));
		assertEquals(6, linea.getInt("ID"));
		assertEquals(2, linea.getInt("TIPOLINEA"));
	}

	@Test
	public void menuLineaCargaCadaPestanaYElHorarioSegunElTipo() {
		String pagina = "http://www.transit-app.example/paginasPhp/WsMovil/";
		// The timetable page depends on the type: tipo 2 maps to horarios[1], so the expected page
		// is horarioPeriferica.php?linea=5.
		String[] horarios = { "horario", "horarioPeriferica", "horarioEspecial" };
		for (int tipo = 1; tipo <= 3; tipo++) {
			Intent intent = new Intent().putExtra("NOMBRE", "Estación").putExtra("LINEA", "1")
					.putExtra("CODLINEA", "L1").putExtra("ID", 5).putExtra("TIPOLINEA", tipo);
			MenuLinea activity = Robolectric.buildActivity(MenuLinea.class, intent).setup().get();
			assertEquals("1", ((TextView) activity.findViewById(R.id.codLineaMenu)).getText().toString());
			assertEquals("Estación", ((TextView) activity.findViewById(R.id.nombreLineaMenu)).getText().toString());
			// The linea parameter is the ID extra (5), not the LINEA text ("1").
			assertEquals(pagina + "mapa.php?linea=5", url(activity, R.id.webView1));

			TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
			// Each tab's WebView is checked only after that tab is selected.
			tabs.setCurrentTab(1);
			assertEquals(pagina + "paradas.php?linea=5", url(activity, R.id.webView2));
			tabs.setCurrentTab(2);
			assertEquals(pagina + horarios[tipo - 1] + ".php?linea=5", url(activity, R.id.webView3));
		}
	}

	@Test
	public void tratarXMLConservaUnValorConComillas() throws Exception {
		bbdd bd = new bbdd(RuntimeEnvironment.getApplication());
		// tratarXML doubles the quote, giving 'Plaza d''Armas' in the INSERT, so SQLite stores the
		// original text.
		bd.GuardaSQL(TratamientoXML.tratarXML("<r><f><id>1</id><nombre>Plaza d'Armas</nombre></f></r>", "zz_tipoLineas", 0));
		Cursor cursor = bd.EnviarCursor("SELECT nombre FROM zz_tipoLineas");
		cursor.moveToFirst();
		assertEquals("Plaza d'Armas", cursor.getString(0));
	}

}
