/*
 * Executes a RequestParams and maps every failure onto com.loc.l with a numeric code. The URL
 * comes from getResolvedUrl, so the scheme follows the request's protocol. A non-200 status keeps
 * that status as its code.
 */
package app.location;

import com.loc.l;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Runs one RequestParams over HttpURLConnection (POST when it has a body) and returns the body
 * as a ConfigStore's content; failures become com.loc.l (code 2 timeout, 21 I/O).
 */
public final class HttpRequester {
    public ConfigStore execute(RequestParams req) throws l {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(req.getResolvedUrl()).openConnection();
            connection.setConnectTimeout(req.timeout);
            connection.setReadTimeout(req.timeout);
            // With no body, nothing is written and HttpURLConnection sends its default GET.
            if (req.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(req.body);
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The HTTP status, for example 404, becomes the exception's code.
                throw new l("http code " + connection.getResponseCode(), connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            ConfigStore store = new ConfigStore();
            store.content = body.toByteArray();
            return store;
        } catch (l e) {
            throw e;
        } catch (SocketTimeoutException e) {
            throw new l("socket timeout", 2);
        } catch (Exception e) {
            // Everything else, including a malformed URL or a null resolved URL, ends up as code
            // 21.
            throw new l("IOException: " + e.getMessage(), 21);
        } finally {
            // connection stays null when opening fails, so the null check avoids an NPE in
            // finally.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
