/*
 * Checks HttpHelper against a real HTTP server on loopback. Before each test, a com.sun HttpServer
 * starts on a free port. It records the method, headers and body of the request it gets and
 * answers 201 with "answer to " plus the method. The GET and POST tests check the headers
 * HttpHelper adds. The empty-body POST checks which of them are then left out. The last test aims
 * at a port with no listener and expects code 0 with the error text, not an exception.
 */
package kcj.hqv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hbsdk.common.bean.HttpResult;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String url;
    /**
     * These are set in the handler before the response is sent, and the helper returns only after
     * reading that response, so the asserts see this request's values.
     */
    private String method;
    private Headers received;
    private String receivedBody;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build url. Backlog
        // 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            received = exchange.getRequestHeaders();
            // The request body is read fully before answering. An empty POST gives "".
            receivedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("answer to " + method).getBytes(StandardCharsets.UTF_8);
            // A status of 201 rather than 200 shows whether the helper passes the server's code
            // through as sent. The length given is the byte count written below.
            exchange.sendResponseHeaders(201, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void getSendsTheAcceptHeaders() {
        HttpResult result = HttpHelper.get(context, url);
        assertEquals("GET", method);
        assertEquals("text/vnd.wap.wml, */*", received.getFirst("Accept"));
        assertEquals("gbk, utf-8, iso-8859-1", received.getFirst("Accept-Charset"));
        assertEquals(201, result.code);
        assertEquals("answer to GET", result.body);
        assertNull(result.error);
    }

    @Test
    public void postSendsTheBodyAsJson() {
        // The é takes two bytes in UTF-8, so an equal string at the server shows the body was
        // encoded and decoded as UTF-8.
        HttpResult result = HttpHelper.post(context, url, "{\"a\":\"é\"}");
        assertEquals("POST", method);
        assertEquals("{\"a\":\"é\"}", receivedBody);
        assertEquals("application/json;charset=utf-8", received.getFirst("Content-Type"));
        // charset and ec are separate request headers, checked apart from Content-Type.
        assertEquals("utf-8", received.getFirst("charset"));
        assertEquals("n", received.getFirst("ec"));
        assertEquals("answer to POST", result.body);
    }

    @Test
    public void postWithAnEmptyBodyGoesWithoutContentType() {
        // This overload takes both timeouts. With an empty body, the charset and Content-Type
        // headers are expected to be absent, while ec is still sent.
        HttpResult result = HttpHelper.post(context, url, "", 1000, 1000);
        assertEquals("POST", method);
        assertEquals("", receivedBody);
        assertNull(received.getFirst("charset"));
        assertNull(received.getFirst("Content-Type"));
        assertEquals("n", received.getFirst("ec"));
        assertEquals(201, result.code);
    }

    @Test
    public void refusedConnectionComesBackAsAFailure() throws IOException {
        int port;
        // Binding port 0 and closing the socket at once yields a port number that currently has no
        // listener, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        HttpResult result = HttpHelper.get(context, "http://127.0.0.1:" + port + "/", 1000, 1000);
        assertEquals(0, result.code);
        // result.error is the IOException's toString, so it carries the refusal message. It is
        // also the assertion's failure text.
        assertTrue(result.error, result.error.contains("Connection refused"));
    }
}
