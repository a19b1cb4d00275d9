/*
 * Lists the lines of one line type. The type name arrives in the intent, is resolved to its id in
 * zz_tipoLineas, and the zz_lineas rows with that tipoLinea are shown through ItemLineaAdapter.
 * Tapping a line opens MenuLinea with its name, label, code, id and the numeric type id.
 */
package com.privalor.transporteurbanojaen;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privalor.BD.bbdd;
import com.privalor.Objetos.Linea;

import java.util.ArrayList;

public class VentanaLineas extends ActionBarActivity{
	
	String tipoLinea;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lineas);
		
		Bundle bundle = this.getIntent().getExtras();
		// TIPOLINEA must be present here as a string, the type name; a missing key makes toString
		// throw.
		tipoLinea = bundle.getString("TIPOLINEA").toString();
		
		this.setTitle("LINEAS "+bundle.getString("TIPOLINEA").toString());
		
		int id = CapturarID(tipoLinea);
						
		mostrarLineas(id);
		
	}

	
	/**
	 * Binds the name as a query argument and returns the id of the first matching row. If no type
	 * has that name it returns 0, which produces an empty list below.
	 */
	public int CapturarID(String tipoLinea){
		
		final String SQL = "SELECT id FROM zz_tipoLineas WHERE nombre = ?";
		
		
		bbdd bd = new bbdd(this);
			
		int id = 0;
		
		Cursor cursor = bd.getReadableDatabase().rawQuery(SQL, new String[] { tipoLinea });	
			
		if (cursor.moveToFirst()) {
				
			id = cursor.getInt(0);
			} 	
						
		return id;
	}
	
	public void mostrarLineas(final int tipoLinea) {

		// tipoLinea is an int, so it is joined straight into the SQL text.
		final String SQL = "SELECT * FROM zz_lineas WHERE tipoLinea= "+ tipoLinea + " ORDER BY id ASC" ;


		bbdd bd = new bbdd(this);

		final ArrayList<Linea> items = new ArrayList<Linea>();
		ListView lv = (ListView) findViewById(R.id.listViewLineas);
		Cursor cursor = bd.EnviarCursor(SQL);

		if (cursor.moveToFirst()) {

			do {
					// Linea reads columns by position, so this depends on SELECT * returning
					// zz_lineas in its declared column order.
					items.add(new Linea(cursor));
				} while (cursor.moveToNext());

				ItemLineaAdapter adapter = new ItemLineaAdapter(this, items);

				lv.setAdapter(adapter);

				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> a, View v, int position, long id) {

					Intent intent = new Intent(VentanaLineas.this, MenuLinea.class);
					Bundle bundle = new Bundle();
					
					bundle.putString("NOMBRE", items.get(position).getNombre());
					bundle.putString("LINEA", items.get(position).getLinea());
					bundle.putString("CODLINEA", items.get(position).getCodLinea());
					bundle.putInt("ID", items.get(position).getId());
					// The int type id from CapturarID is passed on, and MenuLinea uses it to
					// choose the timetable page.
					bundle.putInt("TIPOLINEA", tipoLinea);
					intent.putExtras(bundle);
					startActivity(intent);	
				
					}
				});
		} else {	
			
		try{
			// With no rows, the list still gets an adapter over the empty items, which replaces
			// any earlier content.
			ItemLineaAdapter adapter = new ItemLineaAdapter(this, items);
			lv.setAdapter(adapter);
		}catch(Exception e){
			Log.e("ERROR AQUI", e.toString());		
		}		
		}
				
		cursor.close();				
		bd.close();	
		
	}	

}
