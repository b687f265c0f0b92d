/*
 * Stand-in for the app's SOAP web service (ConnProperties: AUSCService.asmx, namespace
 * http://tempuri.org), which can't be had here. JDK only. It answers the SOAP 1.1 methods
 * GetResults, GetPeople and GetMedals with the records in a folder: one file a method
 * (GetResults.txt, GetPeople.txt, GetMedals.txt), one ';'-separated record a line, each sent as a
 * <string> in the method's Result. An unknown method gets a SOAP fault (HTTP 500). It listens on
 * loopback and answers for any host name, as a proxy is asked, so the app reaches it through the
 * JVM's http.proxyHost / http.proxyPort.
 *
 *   java stubs/scores-service/ScoresService.java RECORDS_FOLDER [PORT, default 8089]
 */
package scoresservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class ScoresService {

	static final String NAMESPACE = "http://tempuri.org";
	static final List<String> METHODS = Arrays.asList("GetResults", "GetPeople", "GetMedals");

	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, folder));
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, File folder) throws IOException {
		exchange.getRequestBody().readAllBytes();
		String action = exchange.getRequestHeaders().getFirst("SOAPAction");
		String method = action == null ? "" : action.replace("\"", "");
		method = method.substring(method.lastIndexOf('/') + 1);

		int status;
		StringBuilder body = new StringBuilder();
		if (METHODS.contains(method)) {
			status = 200;
			body.append('<').append(method).append("Response xmlns=\"").append(NAMESPACE)
					.append("\"><").append(method).append("Result>");
			File records = new File(folder, method + ".txt");
			if (records.exists()) {
				for (String line : Files.readAllLines(records.toPath(), StandardCharsets.UTF_8)) {
					if (!line.isEmpty()) {
						body.append("<string>").append(escape(line)).append("</string>");
					}
				}
			}
			body.append("</").append(method).append("Result></").append(method).append("Response>");
		} else {
			status = 500;
			body.append("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown method: ")
					.append(escape(method)).append("</faultstring></soap:Fault>");
		}

		byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
				+ "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws IOException {
		File folder = new File(args[0]);
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
		start(folder, port);
		System.out.println("Scores service on 127.0.0.1:" + port + ", records in " + folder.getAbsolutePath());
	}
}
