package combine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the combine server behind AdManager.SERVER_URL, on loopback. It takes the form
 * POST with ahl and vl, and answers {"muri", "ahs"}: an ahs entry of 1 for each ahl segment with
 * an http(s) address, 0 for any other, and a muri built from the accepted segments and vl. The
 * JVM's proxy settings point SERVER_URL's host at it while it runs.
 */
public class CombineServer {
	private final HttpServer server;

	public CombineServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/m3u8api/", this::combine);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Stops answering; the proxy settings stay, so later requests are refused. */
	public void stop() {
		server.stop(0);
	}

	private void combine(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] field = pair.split("=", 2);
			if (field.length == 2) {
				form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
			}
		}
		String ahl = form.get("ahl");
		String vl = form.get("vl");
		byte[] answer = new byte[0];
		int status = 400;
		if ("POST".equals(exchange.getRequestMethod()) && ahl != null && vl != null) {
			ArrayList<String> ahs = new ArrayList<String>();
			ArrayList<String> accepted = new ArrayList<String>();
			for (String segment : ahl.split("\\|", -1)) {
				boolean http = segment.startsWith("http://") || segment.startsWith("https://");
				ahs.add(http ? "1" : "0");
				if (http) {
					accepted.add(segment);
				}
			}
			String muri = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/m3u8api/combined.m3u8?ads=" + URLEncoder.encode(String.join("|", accepted), StandardCharsets.UTF_8) + "&vl=" + URLEncoder.encode(vl, StandardCharsets.UTF_8);
			try {
				answer = new JSONObject().put("muri", muri).put("ahs", String.join(",", ahs)).toString().getBytes(StandardCharsets.UTF_8);
				status = 200;
			} catch (JSONException e) {
				// put with a non-null key and a String value never throws
				throw new IOException(e);
			}
		}
		exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
