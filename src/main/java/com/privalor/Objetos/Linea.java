/*
 * Holds one row of zz_lineas: id, line label, line code, description and colour. The empty
 * constructor fills in zero and empty strings, and the cursor constructor copies the current row.
 */
package com.privalor.Objetos;

import android.database.Cursor;

public class Linea {

	private int id;
	private String linea;
	private String id_CodLinea;
	private String nombre;
	private String color;
	/**
	 * Constructor vacio de la clase
	 */
	public Linea(){
		this.id = 0;
		this.linea = "";
		this.id_CodLinea = "";
		this.nombre = "";
		this.color = "";
	}
	/**
	 * Reads columns 0 to 3 and 5 by position and skips column 4 (tipoLinea), so the cursor must
	 * already sit on a row of that table.
	 */
	public Linea(Cursor cursor){
		this.setId(cursor.getInt(0));
		this.setLinea(cursor.getString(1));
		this.setCodLinea(cursor.getString(2));
		// The description column must not be NULL, because toString is called on the value
		// getString returns.
		this.setNombre(cursor.getString(3).toString());
		this.setColor(cursor.getString(5));	
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLinea() {
		return linea;
	}
	public void setLinea(String linea) {
		this.linea = linea;
	}
	public String getCodLinea() {
		return id_CodLinea;
	}
	public void setCodLinea(String codLinea) {
		this.id_CodLinea = codLinea;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
