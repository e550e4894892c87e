/*
 * A Builder copies its settings into a ServerConfig, splitting the comma-separated URL list into
 * urls. toString then builds the request base from the first URL's scheme, the fixed host, the
 * port and the path. Only the first URL is read there.
 */
package app.core;

import android.net.Uri;

import java.net.HttpURLConnection;
import java.util.function.Consumer;

/**
 * Where a server of the SDK is reached. The configured hosts are never contacted: every request
 * goes to the host named by the "servers.host" system property, this machine by default, keeping
 * the scheme and the port.
 */
public final class ServerConfig {
    /**
     * Read once when the class loads, so setting the property afterwards has no effect.
     */
    public static final String host = System.getProperty("servers.host", "127.0.0.1");

    public final String[] urls;
    public final int port;
    public final String path;
    /** Called on each connection before it is sent, when set. */
    public final Consumer<HttpURLConnection> hook;

    public ServerConfig(Builder builder) {
        this.urls = builder.urls.split(",");
        this.port = builder.port;
        this.path = builder.path;
        this.hook = builder.hook;
    }

    public static class Builder {
        public final String urls;
        public int port = -1;
        /** Put between the base URL and the action. */
        public String path = "";
        public String statName;
        public int statId;
        public boolean debug;
        public Consumer<HttpURLConnection> hook;

        public Builder(String urls) {
            this.urls = urls;
        }

        public ServerConfig build() {
            return new ServerConfig(this);
        }
    }

    /** urls: one or more base URLs, comma-separated. */
    public static Builder builder(String urls) {
        return new Builder(urls);
    }

    /** The base URL requests go to, with the path. */
    @Override
    public String toString() {
        String scheme = Uri.parse(urls[0]).getScheme();
        return scheme + "://" + host + (port > 0 ? ":" + port : "") + path;
    }
}
