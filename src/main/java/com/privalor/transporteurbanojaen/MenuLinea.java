/*
 * Shows one line's label and name above three tabs: map, stops and timetable. Each tab is a
 * WebView that loads a server page keyed by the line id from the intent. The map loads during
 * onCreate, and the other two load only when their tab is selected; reselecting the map reloads
 * it. The timetable page is chosen from the numeric line type passed in the same extras.
 */
package com.privalor.transporteurbanojaen;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

public class MenuLinea extends ActionBarActivity {
	
	/**
	 * These fields are filled once from the intent extras and read later by the tab listener.
	 */
	String nombreC;
	String lineaC;
	String codLinea;
	int id;
	int tipoLinea;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_lineas);
		
		Bundle bundle = this.getIntent().getExtras();
		// NOMBRE and LINEA must be present: getString returns null for a missing key, and toString
		// on null throws.
		nombreC = bundle.getString("NOMBRE").toString();
		lineaC = bundle.getString("LINEA").toString();
		codLinea = bundle.getString("CODLINEA");
		id = bundle.getInt("ID");
		// Here TIPOLINEA is read as an int, the type id that VentanaLineas puts. MainActivity
		// passes VentanaLineas a name string under the same key.
		tipoLinea = bundle.getInt("TIPOLINEA");
		TextView linea = (TextView) findViewById(R.id.codLineaMenu);
		linea.setText(lineaC);
		TextView nombre = (TextView) findViewById(R.id.nombreLineaMenu);
		nombre.setText(nombreC);
		
		 Resources res = getResources(); //nos permite obtener imagenes
		 
	        // Capturamos el objeto TabHost del layout
	        TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
	        // setup must run before any tab is added when the TabHost comes from findViewById.
	        tabs.setup();
	        
	        //Creamos la vista y la notificación para cada uno de los pestañas
	        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
	        spec.setContent(R.id.tab1);
	        spec.setIndicator("Mapa", res.getDrawable(R.drawable.mapa));
	        tabs.addTab(spec);
	 
	        spec = tabs.newTabSpec("mitab2");
	        spec.setContent(R.id.tab2);
	        spec.setIndicator("Paradas", res.getDrawable(R.drawable.parada));
	        tabs.addTab(spec);
	 
	        spec = tabs.newTabSpec("mitab3");
	        spec.setContent(R.id.tab3);
	        spec.setIndicator("Horario", res.getDrawable(R.drawable.reloj) );
	        tabs.addTab(spec);  
	        
        // The change listener is attached only after this call, so the first map page is loaded
        // explicitly here.
        tabs.setCurrentTab(0);
		final WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/mapa.php?linea="+id);
	        
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				Log.i("AndroidTabsDemo", "Pulsada pestaña: " + tabId);
				
				// For each tab id, JavaScript is enabled on that tab's own WebView before the page
				// for this line id is loaded.
				if(tabId=="mitab1"){
					WebView webView = (WebView) findViewById(R.id.webView1);
					WebSettings settings = webView.getSettings();
					settings.setJavaScriptEnabled(true);
					webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/mapa.php?linea="+id);
					
				}
				
				if(tabId=="mitab2"){
					WebView webView = (WebView) findViewById(R.id.webView2);
					WebSettings settings = webView.getSettings();
					settings.setJavaScriptEnabled(true);
					webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/paradas.php?linea="+id);
						
				}
				
				
				if(tabId=="mitab3"){
				   	WebView webView = (WebView) findViewById(R.id.webView3);
					WebSettings settings = webView.getSettings();
					settings.setJavaScriptEnabled(true);
					
					// tipoLinea selects the timetable page: 1, 2 and 3 each load a different page.
					// Any other value leaves the WebView unloaded.
					if(tipoLinea ==1){
						webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/horario.php?linea="+id);
					}if(tipoLinea ==2){
						webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/horarioPeriferica.php?linea="+id);
					}if(tipoLinea ==3){
						webView.loadUrl("http://www.transit-app.example/paginasPhp/WsMovil/horarioEspecial.php?linea="+id);		
					}	
				}
			}
		});
		
	}

}
