package com.privalor.WebService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebService {

	/**
	 * Descarga la pagina de la URL y devuelve su contenido, o "" si el
	 * servidor no responde o responde con un error.
	 */
	public static String getDatos(String url) {
		StringBuilder datos = new StringBuilder();
		try {
			HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Any status other than 200 counts as a failure, even another 2xx.
				if (conexion.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return "";
				}
				BufferedReader lector = new BufferedReader(new InputStreamReader(conexion.getInputStream(), "UTF-8"));
				String linea;
				while ((linea = lector.readLine()) != null) {
					// readLine drops line endings, so each line gets "\n" back and the result ends
					// with one unless it is empty.
					datos.append(linea).append("\n");
				}
				lector.close();
			} finally {
				conexion.disconnect();
			}
		} catch (Exception e) {
			return "";
		}
		return datos.toString();
	}

}
