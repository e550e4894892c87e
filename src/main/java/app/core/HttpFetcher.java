/*
 * Shared fetcher that performs GET or POST requests with HttpURLConnection, optionally
 * gzip-compressing the request body and decompressing the response. fetchWithRedirects makes up to
 * five connections, following 301 and 302 Location headers itself, and returns the last status
 * code with a body only on 200. fetchGet and fetchChecked wrap it. IOExceptions leave
 * fetchWithRedirects unchecked through sneakyThrow, so callers without a throws clause still
 * propagate them.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import support.text.util.format.StringFormatter;

public class HttpFetcher {
    /**
     * Created lazily by getInstance.
     */
    public static HttpFetcher instance;

    public static class HttpResponse {
        public final int statusCode;
        /**
         * Null unless the final status was 200.
         */
        public final byte[] body;

        public HttpResponse(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    public static synchronized HttpFetcher getInstance() {
        if (instance == null) {
            instance = new HttpFetcher();
        }
        return instance;
    }

    /**
     * For example, ("u", some bytes, true) gives "HTTP POST (gzipped): u", and a null postData
     * gives "HTTP GET: u".
     */
    public static String describeRequest(String url, byte[] postData, boolean gzipped) {
        String method = (postData == null) ? "GET" : "POST";
        String gzipSuffix = gzipped ? " (gzipped)" : "";
        return StringFormatter.newBuilder("HTTP ").append(method).append(gzipSuffix).append(": ").append(url).toString();
    }

    public static void writePostBody(HttpURLConnection connection, byte[] data, boolean gzipped) throws IOException {
        byte[] payload;
        if (gzipped) {
            // Asks the server not to add its own content encoding. Whether the response is
            // gunzipped depends only on the gzipped flag in fetchWithRedirects.
            connection.setRequestProperty("Accept-Encoding", "identity");
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(compressed, 8192);
            gzipOut.write(data);
            // Closing writes the gzip trailer; calling toByteArray before this would produce a
            // truncated stream.
            gzipOut.close();
            payload = compressed.toByteArray();
        } else {
            payload = data;
        }

        connection.setRequestMethod("POST");
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        // Streams exactly the payload length, measured after compression, without buffering the
        // body inside the connection.
        connection.setFixedLengthStreamingMode(payload.length);
        connection.setRequestProperty("Content-Length", Integer.toString(payload.length));
        connection.setRequestProperty("Content-Type", "application/octet-stream");

        OutputStream out = connection.getOutputStream();
        out.write(payload);
        out.close();
    }

    public HttpResponse fetchGet(String url) throws IOException {
        // The IOException declared here reaches callers through sneakyThrow, not through a direct
        // throw.
        return fetchChecked(url, null, false);
    }

    public final HttpResponse fetchChecked(String url, byte[] postData, boolean gzipped) {
        try {
            return fetchWithRedirects(url, postData, gzipped);
        } catch (Exception e) {
            if (e instanceof IOException) {
                String withError = StringFormatter.newBuilder(describeRequest(url, postData, gzipped))
                        .append(", error: ").append(e).toString();
            }
            throw e;
        }
    }

    public final HttpResponse fetchWithRedirects(String url, byte[] postData, boolean gzipped) {
        try {
            HttpURLConnection connection = null;
            // Initialization runs before any connection is opened.
            MediationSetup.ensureInitialized();

            byte[] responseBody = null;
            int responseCode = 0;
            String currentUrl = url;
            if (currentUrl != null && currentUrl.startsWith("//")) {
                currentUrl = StringFormatter.concat("https:", currentUrl);
            }

            int attempts = 0;
            while (true) {
                // After five connections that all returned 301 or 302, the loop ends and the
                // result carries that redirect code with a null body.
                if (attempts >= 5) {
                    break;
                }

                connection = (HttpURLConnection) new URL(currentUrl).openConnection();
                InputStream stream = null;

                try {
                    try {
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(30000);
                        connection.setInstanceFollowRedirects(true);
                        connection.setRequestProperty("User-Agent", (String) UserAgentHolder.userAgent.get());
                        if (postData != null) {
                            writePostBody(connection, postData, gzipped);
                        } else {
                            connection.setRequestMethod("GET");
                        }

                        responseCode = connection.getResponseCode();
                        // Any status other than 200, 301 or 302 ends the loop with that code and a
                        // null body.
                        if (responseCode != 200) {
                            if (responseCode != 302 && responseCode != 301) {
                                describeRequest(currentUrl, postData, gzipped);
                                break;
                            }

                            // The next iteration connects to the Location value.
                            currentUrl = connection.getHeaderField("Location");
                        } else {
                            stream = connection.getInputStream();
                            if (gzipped) {
                                // The gzipped flag controls both compressing the request and
                                // decompressing the response.
                                stream = new GZIPInputStream(stream, 8192);
                            } else {
                                stream = new BufferedInputStream(stream, 8192);
                            }
                            byte[] bytes = IoUtils.readAll(stream);
                            responseBody = bytes;
                            break;
                        }
                    } catch (IllegalStateException e) {
                        // Only the "cache is closed" IllegalStateException becomes an IOException;
                        // any other IllegalStateException propagates unchanged.
                        if (e.getMessage() != null && e.getMessage().contains("cache is closed")) {
                            throw new IOException("Temporary Android 'cache is closed' problem");
                        }
                        throw e;
                    } catch (SecurityException e) {
                        throw new IOException(e);
                    }
                } finally {
                    // Runs for every iteration, including redirects, so each connection is closed
                    // before the next one opens.
                    IoUtils.closeQuietly(stream);
                    connection.disconnect();
                }

                attempts++;
            }

            HttpResponse result = new HttpResponse(responseCode, responseBody);
            return result;
        } catch (IOException e) {
            // Declaring a RuntimeException return lets "throw sneakyThrow(e)" satisfy the
            // compiler, while the method itself throws e first.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so there is no ClassCastException and the
        // checked exception escapes as it is.
        throw (T) thrown;
    }
}
