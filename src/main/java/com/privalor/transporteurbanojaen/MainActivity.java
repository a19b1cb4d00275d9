/*
 * Downloads each named table from a web service on a background thread. It turns the XML reply
 * into SQL statements with TratamientoXML, stores them through bbdd, and then lists the stored
 * line types. A modal progress dialog appears before the thread starts and is dismissed when the
 * loop ends or throws. A Handler created on the UI thread carries alerts and list refreshes back
 * from the worker. Tapping a type opens VentanaLineas with the type name in the bundle.
 */
package com.privalor.transporteurbanojaen;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privalor.BD.bbdd;
import com.privalor.Objetos.TipoLinea;
import com.privalor.WebService.WebService;
import com.privalor.xml.TratamientoXML;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {
	/**
	 * Holds the latest batch of SQL built from a reply; the worker thread writes it.
	 */
	String[] listSQL;
	ProgressDialog progressDialog = null;
	/**
	 * Holds the raw reply for the table being processed. It is compared with exact strings to
	 * choose the error path.
	 */
	String cadenaXml = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Line types are fetched before lines. mostrarLineas is posted after each table that
		// succeeds, so the list can be rebuilt twice.
		String[] tablasA = { "zz_tipoLineas", "zz_lineas" };
		actualizarBD(tablasA);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void actualizarBD(final String[] tablaA) {
		// Created on the thread that calls actualizarBD (the UI thread from onCreate), so posted
		// runnables run there.
		final Handler handler = new Handler();
		try {

			Runnable runReadAndParseXML = new Runnable() {

				public void run() {

					try {
						for (int i = 0; i < tablaA.length; i++) {
							String tabla = tablaA[i].toString();
							// numeroCat is fixed at 1, so the inner loop runs once per table.
							int numeroCat = 1;
							for (int b = 0; b < numeroCat; b++) {
								// Both branches build the same request, with the table name as the
								// query parameter.
								if (tabla.equals("zz_tipoLineas")) {
									cadenaXml = WebService
											.getDatos("http://www.transit-app.example/paginasPhp/WsMovil/servicioDatos.php?tablename="
													+ tabla);
								} else {
									cadenaXml = WebService
											.getDatos("http://www.transit-app.example/paginasPhp/WsMovil/servicioDatos.php?tablename="
													+ tabla);
								}

								// Only an exact match, trailing newline included, counts as an
								// authentication failure. After the alert is posted, the loop goes
								// on to the next table.
								if (cadenaXml
										.equals("Credenciales incorrectas\n")) {

									progressDialog.dismiss();

									final AlertDialog.Builder alerta = new AlertDialog.Builder(
											MainActivity.this);
									alerta.setTitle("Error Autentificacion");
									alerta.setMessage("La autentificacion no ha sido correcta.");
									alerta.setPositiveButton(
											"Aceptar",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											});

									handler.post(new Runnable() {

										@Override
										public void run() {
											alerta.show();

										}
									});

								} else if (cadenaXml.equals("")) {

									// An empty reply counts as a connection failure and gets its
									// own alert; the loop still continues.
									progressDialog.dismiss();

									final AlertDialog.Builder alerta = new AlertDialog.Builder(
											MainActivity.this);
									alerta.setTitle("Error Conexion");
									alerta.setMessage("No se ha podido conectar con el servidor.");
									alerta.setPositiveButton(
											"Aceptar",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											});

									handler.post(new Runnable() {

										@Override
										public void run() {
											alerta.show();

										}
									});

								} else {

									// Any other reply is parsed as XML for this table into SQL
									// statements. These are stored in one transaction before the
									// list refresh is posted.
									listSQL = TratamientoXML.tratarXML(
											cadenaXml, tabla, 0);

									guardarDatos(listSQL);

									handler.post(new Runnable() {

										@Override
										public void run() {

											mostrarLineas();

										}
									});

								}
							}
						}
						// Reached after every table has been tried. progressDialog is assigned
						// before the thread starts, so it is set by the time the worker gets here.
						progressDialog.dismiss();

					} catch (Exception e) {
						// Any exception stops the remaining tables and dismisses the dialog;
						// nothing is shown to the user.
						Log.e("ErrorA", e.toString());
						progressDialog.dismiss();
					}

				}
			};

			// The dialog is shown before thread.start, so every dismiss call in the worker finds
			// it already assigned.
			progressDialog = ProgressDialog.show(MainActivity.this,
					"Descargando información", "Por favor espere", true);
			Thread thread = new Thread(null, runReadAndParseXML,
					"bgReadXMLTablas");
			thread.start();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void guardarDatos(String[] listSQL) {
		// A new helper is made per call; GuardaSQL closes the database itself.
		bbdd bd = new bbdd(this);
		// Guardamos los datos en la base de datos
		bd.GuardaSQL(listSQL);
	}

	public void mostrarLineas() {

		final String SQL = "SELECT * FROM zz_tipoLineas ORDER BY id ASC";

		bbdd bd = new bbdd(this);

		final ArrayList<TipoLinea> items = new ArrayList<TipoLinea>();

		Cursor cursor = bd.EnviarCursor(SQL);

		// With no rows, no adapter or click listener is set and the ListView keeps whatever it
		// showed before.
		if (cursor.moveToFirst()) {

			do {

				items.add(new TipoLinea(cursor));
			} while (cursor.moveToNext());

			ListView lv = (ListView) findViewById(R.id.listViewTipoLineas);

			ItemTipoLineaAdapter adapter = new ItemTipoLineaAdapter(this, items);

			lv.setAdapter(adapter);

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> a, View v, int position,
						long id) {

					Intent intent = new Intent(MainActivity.this,
							VentanaLineas.class);
					Bundle bundle = new Bundle();

					// Only the type name is passed on; VentanaLineas looks up the numeric id again
					// by that name.
					bundle.putString("TIPOLINEA", items.get(position)
							.getNombre());
					Log.e("TIPO LINEA:", ">" + items.get(position).getNombre()
							+ "<");

					intent.putExtras(bundle);

					startActivity(intent);

				}
			});

		}

		// The cursor and the helper are closed even when no rows were found.
		cursor.close();
		bd.close();

	}

}
