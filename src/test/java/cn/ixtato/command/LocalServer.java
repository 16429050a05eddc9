package cn.ixtato.command;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.bririrel.services.MainService;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

/**
 * The tests' HTTP server on 127.0.0.1: serves the bodies put under a path (gzipped when the
 * request asks for gzip), answers 500 on /fail, and keeps each path's last request. run() sends a
 * command the way the app does and waits on the main looper for its callback.
 */
public final class LocalServer {

	private static HttpServer server;
	private static final Map<String, String> bodies = new ConcurrentHashMap<String, String>();
	private static final Map<String, HttpExchange> seen = new ConcurrentHashMap<String, HttpExchange>();

	/** The URL at which body is served. */
	public static synchronized String serve(String path, String body) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange ex) throws IOException {
					String path = ex.getRequestURI().getPath();
					seen.put(path, ex);
					String body = bodies.get(path);
					byte[] out = body == null ? new byte[0] : body.getBytes("UTF-8");
					String enc = ex.getRequestHeaders().getFirst("Accept-Encoding");
					if (body != null && enc != null && enc.contains("gzip")) {
						ByteArrayOutputStream zipped = new ByteArrayOutputStream();
						GZIPOutputStream gz = new GZIPOutputStream(zipped);
						gz.write(out);
						gz.close();
						out = zipped.toByteArray();
						ex.getResponseHeaders().set("Content-Encoding", "gzip");
					}
					ex.sendResponseHeaders(body == null ? 500 : 200, out.length == 0 ? -1 : out.length);
					OutputStream os = ex.getResponseBody();
					os.write(out);
					os.close();
				}
			});
			server.start();
		}
		if (body != null) {
			bodies.put(path, body);
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** A URL that answers HTTP 500. */
	public static String fail() throws IOException {
		return serve("/fail", null);
	}

	/** Method and query of the last request to path, e.g. "POST c=cctv1&rnd=1". */
	public static String request(String path) {
		HttpExchange ex = seen.get(path);
		return ex.getRequestMethod() + " " + ex.getRequestURI().getQuery();
	}

	public static Headers headers(String path) {
		return seen.get(path).getRequestHeaders();
	}

	/** What a command's callback received. */
	public static class Outcome<T> {
		public T result;
		public Exception ex;
		public boolean onMain;
		volatile boolean ran;
	}

	public static <T> Outcome<T> run(AbstractCommand<T> cmd) throws InterruptedException {
		final Outcome<T> out = new Outcome<T>();
		cmd.addCallBack("test", new ICallBack<T>() {
			@Override
			public void callBack(AbstractCommand<T> command, T result, Exception ex) {
				out.result = result;
				out.ex = ex;
				out.onMain = Looper.myLooper() == Looper.getMainLooper();
				out.ran = true;
			}
		});
		MainService.addTaskAtFirst(cmd);
		long deadline = System.currentTimeMillis() + 10000;
		while (!out.ran && System.currentTimeMillis() < deadline) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("callback ran", out.ran);
		assertTrue("callback on the main thread", out.onMain);
		return out;
	}
}
