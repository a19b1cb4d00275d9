package com.privalor.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class TratamientoXML {

	/**
	 * Convierte la respuesta del servidor (un elemento por fila y, en cada
	 * fila, un elemento por columna) en las sentencias SQL que guardan la
	 * tabla: primero se vacia y despues se inserta cada fila.
	 */
	public static String[] tratarXML(String xml, String tabla, int opcion) throws Exception {
		Document documento = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));

		ArrayList<String> listSQL = new ArrayList<String>();
		listSQL.add("DELETE FROM " + tabla);

		NodeList filas = documento.getDocumentElement().getChildNodes();
		for (int i = 0; i < filas.getLength(); i++) {
			// Whitespace text between rows is skipped, such as a newline between two rows.
			if (filas.item(i).getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			StringBuilder columnas = new StringBuilder();
			StringBuilder valores = new StringBuilder();
			NodeList campos = filas.item(i).getChildNodes();
			for (int j = 0; j < campos.getLength(); j++) {
				Node campo = campos.item(j);
				if (campo.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				if (columnas.length() > 0) {
					columnas.append(", ");
					valores.append(", ");
				}
				columnas.append(campo.getNodeName());
				// Every value is quoted, numbers too; doubling ' keeps d'Armas a single SQL
				// string.
				valores.append("'").append(campo.getTextContent().replace("'", "''")).append("'");
			}
			listSQL.add("INSERT INTO " + tabla + " (" + columnas + ") VALUES (" + valores + ")");
		}
		return listSQL.toArray(new String[listSQL.size()]);
	}

}
