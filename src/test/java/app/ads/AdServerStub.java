// Stand-in for the ad service: a plain HTTP server on this machine (test support, started by tests)
// that decodes what the SDK's client sends with the project's own messages and answers from it.
package app.ads;

import app.catalog.EventPayload;
import app.catalog.SectionWrapper;
import app.comeback.AdRequest;
import app.comeback.ClientReport;
import app.comeback.EventBatch;
import app.comeback.Impression;
import app.comeback.InstallEvent;
import app.comeback.Labels;
import app.comeback.ReferrerResponse;
import app.proto.client.ClientRequest;
import app.stats.Route;
import app.stats.Summary;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import sdk.model.mediation.stats.ConfigRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Answers the actions the client POSTs to base + path + action (the action is the last path
 * segment, or the "action" query parameter of the stats, conversion and offerwall endpoints).
 * start() points the client here through the "ads.server" and "servers.host" properties; those are
 * read once per JVM when Endpoints and ServerConfig load, so the first start must come before them
 * and later starts bind the same port again.
 */
public class AdServerStub {
    /** The request message each action carries, as the callers build it. */
    public static final Map<String, MessageLite> REQUESTS = new HashMap<>();

    static {
        // Each default instance supplies the parser for that action's payload in handle(). An
        // action that has no entry here is answered with 404.
        REQUESTS.put("conf", ConfigRequest.DEFAULT_INSTANCE);
        REQUESTS.put("stat", Route.DEFAULT_INSTANCE);
        REQUESTS.put("ai", Impression.DEFAULT_INSTANCE);
        REQUESTS.put("ev", InstallEvent.DEFAULT_INSTANCE);
        REQUESTS.put("ba", AdRequest.DEFAULT_INSTANCE);
        REQUESTS.put("ow", ClientReport.DEFAULT_INSTANCE);
        REQUESTS.put("dlreq", EventPayload.defaultInstance);
        REQUESTS.put("StatsRequest", SectionWrapper.DEFAULT_INSTANCE);
    }

    /** One request as received: the action, the envelope and its decoded message. */
    public static class Call {
        public final String action;
        public final ClientRequest request;
        public final MessageLite message;

        Call(String action, ClientRequest request, MessageLite message) {
            this.action = action;
            this.request = request;
            this.message = message;
        }
    }

    /**
     * Holds every decoded request in arrival order. The server's handler thread adds to it while
     * the test thread reads it, so it is a synchronized list, and received() holds its lock while
     * iterating.
     */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    /** Mediation configs answered to "conf", keyed by the requested ad type and id ("INTERSTITIAL/7"). */
    public final Map<String, Summary> configs = new ConcurrentHashMap<>();
    /** Banner ads answered to "ba", keyed by the requested placement; other requests get no fill. */
    public final Map<String, Labels> banners = new ConcurrentHashMap<>();
    /** Settings sent back in the answer to "ai" and "ev"; unset, an empty update acknowledges. */
    public volatile EventBatch settings;
    /**
     * Set by start(). stop() uses it, so start() must have run first.
     */
    public HttpServer server;

    public AdServerStub start() throws IOException {
        String base = System.getProperty("ads.server");
        int port = base == null ? 0 : URI.create(base).getPort();
        // A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A single context for "/" receives every path, and handle() works out the action itself.
        server.createContext("/", this::handle);
        server.start();
        // Written after binding, so the property holds the real port even when 0 was requested.
        System.setProperty("ads.server", "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("servers.host", "127.0.0.1");
        return this;
    }

    public void stop() {
        // A delay of 0 stops the server at once instead of waiting for exchanges still in
        // progress.
        server.stop(0);
    }

    /** The decoded messages received for one action, in order. */
    @SuppressWarnings("unchecked")
    public <T extends MessageLite> List<T> received(String action) {
        // The unchecked cast relies on the caller naming the message type that REQUESTS gives for
        // the action. A wrong type fails only where the caller uses an element, with
        // ClassCastException.
        List<T> result = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.action.equals(action)) {
                    result.add((T) call.message);
                }
            }
        }
        return result;
    }

    /**
     * Looks in the raw, undecoded query first, so "action=conf&x=1" gives "conf" and the first
     * action pair wins. Without such a pair, the text after the last '/' of the path is used, so
     * "/api/v2/ba" gives "ba".
     */
    public static String action(URI uri) {
        String query = uri.getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("action=")) {
                    return pair.substring("action=".length());
                }
            }
        }
        String path = uri.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String action = action(exchange.getRequestURI());
        MessageLite type = REQUESTS.get(action);
        // Unknown actions and methods other than POST get a 404 with no body, which is what length
        // -1 means.
        if (type == null || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // The whole body is read in 4096-byte chunks until end of stream, because both parses
        // below need the complete bytes.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) != -1; ) {
            body.write(chunk, 0, n);
        }
        byte[] answer;
        try {
            // The body is a ClientRequest envelope. Its payload bytes hold the action's own
            // message, which is parsed with the parser of the REQUESTS entry.
            ClientRequest request = ClientRequest.DEFAULT_INSTANCE.getParserForType().parseFrom(body.toByteArray());
            MessageLite message = type.getParserForType().parseFrom(request.payload);
            // Recorded only after both parses succeed, so a body that fails to parse never appears
            // in calls or in received().
            calls.add(new Call(action, request, message));
            answer = answer(action, message);
        } catch (IOException | RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        // For HttpExchange, -1 means no body while 0 would mean a chunked body of any length, so
        // an empty answer must be sent as -1.
        exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /** The answer's bytes; empty where the caller takes no answer or nothing was set up for it. */
    public byte[] answer(String action, MessageLite message) {
        // A null answer stays null when nothing matches, and it becomes an empty body below.
        MessageLite answer = null;
        if (action.equals("conf")) {
            ConfigRequest request = (ConfigRequest) message;
            // The key joins the ad type's enum name and the ad id with '/', so type INTERSTITIAL
            // and id 7 look up "INTERSTITIAL/7".
            answer = configs.get(request.adConfig.getAdType().name() + "/" + request.adConfig.adId);
        } else if (action.equals("ba")) {
            answer = banners.get(((AdRequest) message).placement);
        } else if (action.equals("ai") || action.equals("ev")) {
            // "ai" and "ev" are always answered with a ReferrerResponse. The message reached
            // through b_3 gets referrer_ and its bit in bitField0_ written together, taken from
            // settings or from the empty EventBatch when settings is unset.
            ReferrerResponse.Builder response = ReferrerResponse.newBuilder();
            response.m();
            ((ReferrerResponse) response.b_3).referrer_ = settings == null ? EventBatch.DEFAULT_INSTANCE : settings;
            ((ReferrerResponse) response.b_3).bitField0_ |= 1;
            answer = response.build();
        }
        // Maps null to an empty array, which handle() sends with no body.
        return answer == null ? new byte[0] : answer.toByteArray();
    }

    /** A length-delimited protobuf field, as the tests build the server's answers. */
    public static byte[] field(int number, byte[] value) {
        // The tag byte is number << 3 | 2, for wire type 2. The length is also written as one
        // byte. Both are single-byte varints only for field numbers 1 to 15 and values up to 127
        // bytes. For example, field(1, "nbp") gives 0x0A 0x03 followed by the three letters.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(number << 3 | 2);
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    public static byte[] field(int number, String value) {
        // Encoded as UTF-8, so the 127 limit counts bytes, not characters.
        return field(number, value.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Protobuf fields may simply follow one another, so concatenating field() results in order
        // builds a message, and a nested one can be passed back into field().
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    /** Runs the main looper until done holds (work on background threads and the server included). */
    public static void until(BooleanSupplier done) {
        // The deadline is 10 seconds of wall-clock time. Each pass idles the main looper so that
        // work posted from the server and background threads runs. The assertion fails the test
        // once the deadline has passed with done still false.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
