/*
 * Holds one row of zz_tipoLineas: id, name, image and text. It is built either empty or from the
 * current row of a cursor.
 */
package com.privalor.Objetos;

import android.database.Cursor;

public class TipoLinea {
	
	private int id;
	private String nombre;
	private String imagen;
	private String texto;
	public TipoLinea(){
		this.id = 0;
		this.nombre = "";
		this.imagen = "";
		this.texto = "";
		
	}
	
	/**
	 * Reads columns 0 to 3 by position. Name, image and text must not be NULL, since toString is
	 * called on each.
	 */
	public TipoLinea(Cursor cursor){
		this.setId(cursor.getInt(0));
		this.setNombre(cursor.getString(1).toString());
		this.setImagen(cursor.getString(2).toString());
		this.setTexto(cursor.getString(3).toString());
		
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getImagen() {
		return imagen;
	}
	public void setImagen(String imagen) {
		this.imagen = imagen;
	}
	public String getTexto() {
		return texto;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}

}
