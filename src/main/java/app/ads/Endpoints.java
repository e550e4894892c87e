/*
 * Builds each endpoint from one base address and a path, reading the base's port with Uri, which
 * gives -1 when the address names none.
 */
package app.ads;

import android.net.Uri;

import app.core.ServerConfig;

/**
 * The ad server's endpoints. The base is the "ads.server" system property (this machine by
 * default); ServerConfig keeps every request on the configured test host.
 */
public final class Endpoints {
    /**
     * Declared before the endpoints, because static fields initialize in order and endpoint reads
     * BASE.
     */
    public static final String BASE = System.getProperty("ads.server", "http://127.0.0.1:8092");
    public static final ServerConfig API = endpoint("/api/");
    public static final ServerConfig CONVERSION = endpoint("/api/conversion?action=");
    public static final ServerConfig OFFERWALL_REQUESTS = endpoint("/offerwall/api?action=");
    public static final ServerConfig OFFERWALL_ROOT_BASE = endpoint("/offerwall/");
    public static final ServerConfig OFFERWALL_ROOT_BASE_NO_PLAY = endpoint("/offerwall/noplay/");

    private Endpoints() {
    }

    public static ServerConfig endpoint(String path) {
        ServerConfig.Builder builder = ServerConfig.builder(BASE);
        // For the default base this is 8092.
        builder.port = Uri.parse(BASE).getPort();
        builder.path = path;
        return builder.build();
    }
}
