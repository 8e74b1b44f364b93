/*
 * Sends a request's JSON payload over a single HttpURLConnection and returns the raw reply bytes
 * in a Response. A missing url, any status other than 200 and any stream error all surface as
 * IOException. The connection is disconnected on every path.
 */
package app.location;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a PrivacyRequest's JSON payload to its url and returns the response body.
 */
public final class HttpDispatcher {
    public static final class Response {
        public Object data;
    }

    public static Response send(PrivacyRequest request) throws IOException {
        // Fails before any connection is opened, so an unset url costs no network work.
        if (TextUtils.isEmpty(request.url)) {
            throw new IOException("no endpoint for the privacy record");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            // Fixed 20-second connect and read timeouts; the request carries no timeout of its
            // own.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                // The body is the payload's JSON text, turned into bytes by CodecUtil.getBytes.
                out.write(CodecUtil.getBytes(request.payload.toString()));
            }
            // Only 200 passes, so other 2xx codes such as 204 also throw here.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads until end of stream; read returns -1 there, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            Response response = new Response();
            // data is typed Object, so callers must cast it back to byte[].
            response.data = body.toByteArray();
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
