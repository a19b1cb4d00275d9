/*
 * Builds the home grid from four MenuP entries, each with an id, an image name and a label,
 * displayed through ItemMenuAdapter. A tap is routed by grid position to the line-type list, the
 * QR scanner, the stop lookup or the suggestions start screen.
 */
package com.privalor.transporteurbanojaen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welrano.codigoQR.Scanner;
import com.privalor.Objetos.MenuP;

import java.util.ArrayList;

public class MenuPrincipal extends ActionBarActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   setContentView(R.layout.menu_principal);
	    
		final ArrayList<MenuP> items = new ArrayList<MenuP>();

		GridView gv = (GridView) findViewById(R.id.gridViewMenu);

		// The switch below goes by grid position, not by MenuP id. These entries must therefore
		// stay in this order; here positions 0 to 3 match ids 0 to 3.
		items.add(new MenuP(0, "linea_menu","Líneas"));

		items.add(new MenuP(1, "codigo_qr","Codigo QR"));
		
		items.add(new MenuP(2, "paradas","Paradas"));
		
		items.add(new MenuP(3, "deficiencias","Sugerencias"));
		

		ItemMenuAdapter adapter = new ItemMenuAdapter(this, items);

		gv.setAdapter(adapter);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,long id) {
				
				switch (position){
				
				case 0:
					Intent intent = new Intent(MenuPrincipal.this, MainActivity.class);
			        startActivity(intent);	
						break;
				case 1:
					intent = new Intent(MenuPrincipal.this, Scanner.class);
	            			startActivity(intent);
					break;
				case 2:
					intent = new Intent(MenuPrincipal.this, Paradas.class);
            					startActivity(intent);
					break;
				case 3:
					intent = new Intent(MenuPrincipal.this, InicioDeficiencias.class);
        					startActivity(intent);
					break;
        					
					// Positions outside 0 to 3 do nothing.
					default:
							
						break;	
				
				}

			}
		});
		
	}

}
