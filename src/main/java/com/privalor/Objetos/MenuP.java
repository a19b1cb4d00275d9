/*
 * A plain holder for one home-menu entry: an id, an image name and a label, with getters and
 * setters and no other logic.
 */
package com.privalor.Objetos;

public class MenuP {
	
	private int id;
	private String imagen;
	private String nombre;
	
	public MenuP(){
		this.id = 0;
		this.imagen = "";
		this.nombre = "";
	}
	
	public MenuP(final int idMenu,final String ImagenMenu,final String NombreMenu){
		this.setId(idMenu);
		this.setImagen(ImagenMenu);
		this.setNombre(NombreMenu);
		
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getImagen() {
		return imagen;
	}
	public void setImagen(String imagen) {
		this.imagen = imagen;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	

}
