/*
 * Stand-in for the update server: serves a folder over HTTP on 127.0.0.1 at /CA_update/.
 * Before serving it writes into the folder Core1.raf with the VERSION given and Core3.raf
 * listing the folder's files, through the starter's own settings classes.
 * After mvn package: java -cp target/classes stubs/UpdateServer.java FOLDER PORT VERSION
 */
import com.sun.net.httpserver.HttpServer;

import gui.Main;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import settings.DataBaseProperties;
import settings.FileStructureProperties;

public class UpdateServer {

	public static void main(String[] args) throws Exception {
		final File folder = new File(args[0]).getAbsoluteFile();
		System.setProperty("user.dir", folder.getPath());
		new File(folder, Main.FILE_CORE1).delete();
		new File(folder, Main.FILE_CORE3).delete();
		new DataBaseProperties(Main.FILE_CORE1).changeProperty("VERSION", args[2]);
		new FileStructureProperties(Main.FILE_CORE3).saveDefaultPropertiesToFile();

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
		server.createContext("/CA_update/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath().substring("/CA_update/".length()));
			if (file.isFile()) {
				byte[] data = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, data.length);
				OutputStream body = exchange.getResponseBody();
				body.write(data);
				body.close();
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("Update server stand-in: " + folder + " at http://127.0.0.1:" + args[1] + "/CA_update/");
	}
}
