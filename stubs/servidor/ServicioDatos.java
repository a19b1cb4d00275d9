// Stand-in for the transit server's servicioDatos.php, which can't be had here: a small JDK HttpServer
// that answers /paginasPhp/WsMovil/servicioDatos.php?tablename=T with the file T.xml of the folder it is
// given, and 404 for a table it holds no file for. The app reaches it as its HTTP proxy.
// Start: java stubs/servidor/ServicioDatos.java PORT FOLDER
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ServicioDatos {

	public static HttpServer arrancar(int puerto, final File carpeta) throws Exception {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		servidor.createContext("/paginasPhp/WsMovil/servicioDatos.php", (HttpExchange peticion) -> {
			String consulta = peticion.getRequestURI().getQuery();
			File tabla = new File(carpeta, (consulta == null ? "" : consulta.replace("tablename=", "")) + ".xml");
			byte[] datos = tabla.isFile() ? Files.readAllBytes(tabla.toPath()) : new byte[0];
			peticion.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			peticion.sendResponseHeaders(tabla.isFile() ? 200 : 404, datos.length == 0 ? -1 : datos.length);
			OutputStream salida = peticion.getResponseBody();
			salida.write(datos);
			salida.close();
		});
		servidor.start();
		return servidor;
	}

	public static void main(String[] args) throws Exception {
		arrancar(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("ServicioDatos escuchando en 127.0.0.1:" + args[0]);
	}

}
