/*
 * Sends one GET or POST over HttpURLConnection and turns the outcome into an HttpResult. Any
 * answer from the server gives its status code and the body decoded as UTF-8. An IOException gives
 * code 0, a null body and the exception's text. get and post only pick the method and body for
 * request. request opens the connection, sets both timeouts and every header, writes a non-empty
 * body, reads the reply through read and disconnects in finally whatever happens.
 */
package kcj.hqv;

import android.content.Context;
import android.text.TextUtils;

import com.hbsdk.common.bean.HttpResult;
import com.hbsdk.common.bean.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Makes HttpHelper's requests over HttpURLConnection. A failed request comes back as an HttpResult
 * that holds the failure.
 */
class HttpClient {
    static HttpResult get(Context context, String url, List<a> headers, int timeoutMs, int readTimeoutMs) {
        return request("GET", url, null, headers, timeoutMs, readTimeoutMs);
    }

    static HttpResult post(Context context, String url, String body, List<a> headers, int timeoutMs, int readTimeoutMs) {
        return request("POST", url, body, headers, timeoutMs, readTimeoutMs);
    }

    private static HttpResult request(String method, String url, String body, List<a> headers, int timeoutMs, int readTimeoutMs) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            // headers must not be null: the loop would throw a NullPointerException, and the catch
            // below only turns IOException into an HttpResult.
            for (a header : headers) {
                connection.setRequestProperty(header.name, header.value);
            }
            // A null or empty body skips setDoOutput and writes nothing, so a POST with "" goes
            // out with no request body.
            if (!TextUtils.isEmpty(body)) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request if no body was written and waits for the status
            // line, so a refused or timed-out connection surfaces here as an IOException.
            int code = connection.getResponseCode();
            // Codes of 400 and up are read from getErrorStream, so a 404 or 500 body is still
            // returned instead of getInputStream throwing. getErrorStream can be null when there
            // is no body, and then the body is "".
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResult(code, in == null ? "" : read(in), null);
        } catch (IOException e) {
            // Code 0 means no status was received, and the body is null here. A request that was
            // answered but had no body gets "" instead.
            return new HttpResult(0, null, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1. The try-with-resources above
            // closes the stream even when a read fails.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // All the bytes are decoded once at the end, so a multi-byte character split across
            // two reads stays whole. The response's own charset is not consulted.
            return out.toString("UTF-8");
        }
    }
}
