/*
 * Robolectric test of the main menu, reached through the launcher intent. The grid must hold four
 * entries with the expected names, and clicking each must start its screen.
 */
package com.privalor.transporteurbanojaen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.welrano.codigoQR.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

	@Test
	public void elLanzadorAbreLasCuatroPantallas() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launcher activity is taken from the manifest, so the test follows whichever class is
		// declared as the entry point.
		Intent lanzador = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName()).asSubclass(Activity.class);
		Activity menu = Robolectric.buildActivity(clase, lanzador).setup().get();

		GridView gv = (GridView) menu.findViewById(R.id.gridViewMenu);
		String[] nombres = { "Líneas", "Codigo QR", "Paradas", "Sugerencias" };
		// Names and screens are paired by index, so both arrays must follow the adapter's order.
		Class<?>[] pantallas = { MainActivity.class, Scanner.class, Paradas.class, InicioDeficiencias.class };
		assertEquals(4, gv.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			// With a null convertView the adapter inflates a fresh row, which the test reads
			// directly.
			TextView nombre = (TextView) gv.getAdapter().getView(i, null, gv).findViewById(R.id.nombreMenu);
			assertEquals(nombres[i], nombre.getText().toString());
			// Each click pops its own started intent, so the next loop iteration sees only the
			// next click.
			gv.performItemClick(null, i, i);
			assertEquals(pantallas[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

}
