/*
 * Builds a ClientRequest envelope around a message, POSTs it and hands back the answer either as
 * bytes or as a parsed message. getInstance gives one shared client for the API endpoint, and
 * subclasses change the envelope by overriding createRequest. send sits on top of post: post
 * reports connection and HTTP failures as IOException, and send turns unreadable bytes into
 * RpcException. Both return null for an empty answer.
 */
package app.ads;

import app.RpcException;
import app.core.ServerConfig;
import app.proto.client.ClientRequest;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import h.g.e.m_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimeZone;

/**
 * Sends a request message to a server of the SDK and reads its answer: the message is wrapped in a
 * {@link ClientRequest} by {@link #createRequest} and POSTed as protobuf to base + path + action.
 */
public class ApiClient {
    /**
     * Created lazily by getInstance under the class lock.
     */
    public static ApiClient instance;

    public final ServerConfig config;

    public ApiClient(ServerConfig config) {
        this.config = config;
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(Endpoints.API);
        }
        return instance;
    }

    /** Wraps the message as it is; subclasses add the app metadata first. */
    public ClientRequest.Builder createRequest(m_2 message, String timezone) {
        ClientRequest.Builder request = ClientRequest.newBuilder();
        request.setPayload(message.toByteString());
        request.setTimezone(timezone);
        return request;
    }

    /** Called on an envelope encoded outside post (the offerwall page URL); it goes as built. */
    public void prepare(ClientRequest.Builder request) {
    }

    /** The answer's bytes, or null when the answer is empty. */
    public byte[] post(MessageLite message, String action) throws IOException, RpcException {
        // The message must be an m_2; the envelope is built with the device's default time zone id
        // before any connection opens.
        byte[] body = createRequest((m_2) message, TimeZone.getDefault().getID()).build().toByteArray();
        // The URL is the config's string form followed by the action, for example "ow" for event
        // reports.
        HttpURLConnection connection = (HttpURLConnection) new URL(config + action).openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            // The hook sees the connection after the standard headers are set, so it can add or
            // replace them before any bytes are sent.
            if (config.hook != null) {
                config.hook.accept(connection);
            }
            // Sends a Content-Length and streams the body without buffering it; this must be set
            // before getOutputStream.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int code = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, becomes an IOException; the
            // finally block still disconnects.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("bad response " + code + " for " + action);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                answer.write(chunk, 0, n);
            }
            in.close();
            // Zero bytes read gives null rather than an empty array, whatever the headers said.
            return answer.size() == 0 ? null : answer.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /** The parsed answer, or null when the answer is empty. */
    public <T> T send(MessageLite message, String action, Parser<T> parser) throws IOException, RpcException {
        byte[] answer = post(message, action);
        if (answer == null) {
            return null;
        }
        try {
            return parser.parseFrom(answer);
        } catch (InvalidProtocolBufferException e) {
            throw new RpcException("Unreadable answer to " + action, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends MessageLite> T send(MessageLite message, String action, T defaultInstance) throws IOException, RpcException {
        // The parser comes from the default instance; the cast is unchecked, so T must be that
        // instance's own message type.
        return send(message, action, (Parser<T>) defaultInstance.getParserForType());
    }
}
