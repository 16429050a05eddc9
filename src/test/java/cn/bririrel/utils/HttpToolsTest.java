/*
 * Runs HttpTools against LocalServer, which serves a body at a path and records each request's
 * method, query and headers for later assertions. Covers plain GET and POST, gzip, custom
 * User-Agent and Referer headers, and failure through an HTTP error or a refused connection.
 */
package cn.bririrel.utils;

import static cn.ixtato.command.LocalServer.headers;
import static cn.ixtato.command.LocalServer.request;
import static cn.ixtato.command.LocalServer.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.ixtato.command.LocalServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

/** HttpTools against the tests' server on 127.0.0.1 (plain JUnit: no Android class is used). */
public class HttpToolsTest {

	@Test
	public void getAndPostSendTheirMethodAndReturnTheText() throws Exception {
		assertEquals("你好", HttpTools.get(serve("/get", "你好") + "?a=1"));
		assertEquals("GET a=1", request("/get"));
		// A plain get asks for no compression.
		assertNull(headers("/get").getFirst("Accept-Encoding"));
		assertEquals("回答", HttpTools.post(serve("/post", "回答") + "?c=cctv1&rnd=2"));
		assertEquals("POST c=cctv1&rnd=2", request("/post"));
	}

	@Test
	public void gzipGetAsksForAndUnpacksACompressedBody() throws Exception {
		assertEquals("压缩的", HttpTools.get(serve("/gz", "压缩的"), true));
		assertEquals("gzip", headers("/gz").getFirst("Accept-Encoding"));
	}

	@Test
	public void userAgentAndAcFunRequestsCarryTheirHeaders() throws Exception {
		String url = serve("/ua", "ok");
		assertEquals("ok", HttpTools.get(url, "Dalvik/2.1.0 test"));
		assertEquals("Dalvik/2.1.0 test", headers("/ua").getFirst("User-Agent"));
		assertEquals("ok", HttpTools.getacf(url));
		// The Referer is the URL without its last segment: for ".../ua" it is ".../".
		assertEquals(url.substring(0, url.length() - "ua".length()), headers("/ua").getFirst("Referer"));
	}

	@Test
	public void anHttpErrorOrARefusedConnectionThrows() throws Exception {
		// Binding port 0 picks a free port; closing it at once leaves no listener there, so a
		// connection to it is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = closed.getLocalPort();
		closed.close();
		String[] urls = { LocalServer.fail(), "http://127.0.0.1:" + port + "/" };
		// Both the error URL and the refused port must raise IOException.
		for (String url : urls) {
			try {
				HttpTools.get(url);
				fail("no exception for " + url);
			} catch (IOException expected) {
			}
		}
	}
}
