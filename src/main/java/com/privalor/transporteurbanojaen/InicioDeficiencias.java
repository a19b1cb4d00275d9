/*
 * Shows an introductory screen whose continue button opens the Deficiencias activity, passing no
 * extras.
 */
package com.privalor.transporteurbanojaen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class InicioDeficiencias extends Activity{
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
  	   super.onCreate(savedInstanceState);
 	   setContentView(R.layout.inicio_deficiencias);
 	   
 	   // The button is looked up in the inicio_deficiencias layout set just above; that layout
 	   // must contain it.
 	   Button BTContinuar = (Button)findViewById(R.id.buttonContinuar);
 	   
	   BTContinuar.setOnClickListener(new View.OnClickListener() {
			
		@SuppressLint("SetJavaScriptEnabled")
		@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(InicioDeficiencias.this, Deficiencias.class);
	  		    startActivity(intent);
			}
		});
   }

}
