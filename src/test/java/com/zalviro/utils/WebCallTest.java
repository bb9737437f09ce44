/*
 * Runs WebServiceCall against local endpoints on ephemeral ports. These are a JDK HttpServer
 * answering one path with a multi-line body, a just-released port with no listener, and a raw
 * socket that sends a chunked reply cut off mid-body. An unresolvable host and a malformed URL are
 * also tried, and only the first call may return text.
 */
package com.zalviro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class WebCallTest {

	@Test
	public void getReturnsTheBodyWithItsLinesJoined() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data", exchange -> {
			byte[] body = ("first line\nsecond line\n" + exchange.getRequestMethod()).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/data";
			// Lines are joined with no separator, and the trailing GET shows the request method
			// used. The JDK server answers the unmatched /none path with 404, which must give
			// null.
			assertEquals("first linesecond lineGET", new WebCall().WebServiceCall(url, 2000));
			assertNull(new WebCall().WebServiceCall("http://127.0.0.1:" + server.getAddress().getPort() + "/none", 2000));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unknownHostRefusedPortBadUrlOrCutBodyGiveNull() throws Exception {
		int port;
		// Binding port 0 and closing at once gives a port where, most likely, nothing listens, so
		// the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		assertNull(new WebCall().WebServiceCall("http://127.0.0.1:" + port + "/", 2000));
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread cut = new Thread(() -> {
				try (Socket client = server.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
					// The request headers are read up to the blank line before replying. The chunk
					// size b (11) matches "first line\n" exactly, but no closing zero-length chunk
					// follows before the socket closes.
					while (!request.readLine().isEmpty()) {
					}
					client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\nb\r\nfirst line\n\r\n".getBytes("UTF-8"));
				} catch (Exception e) {
				}
			});
			cut.start();
			assertNull(new WebCall().WebServiceCall("http://127.0.0.1:" + server.getLocalPort() + "/", 2000));
			// join waits for the reply thread, so the server socket is not closed while that
			// thread may still be using it.
			cut.join();
		}
		// The .invalid top-level domain is reserved and never resolves.
		assertNull(new WebCall().WebServiceCall("http://no-such-host.invalid/", 2000));
		assertNull(new WebCall().WebServiceCall("not a url", 2000));
	}
}
