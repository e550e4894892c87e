/*
 * URL-encodes strings as UTF-8 through a shared cache of at most 100 entries; encode is static
 * synchronized, so the class lock guards the map. Instances hold a ServerConfig and a lastIndex
 * that starts at -1.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlEncodeCache {

    // Cache of already encoded request strings to avoid expensive URLEncoder#encode calls
    public final static Map<String, String> encodeCache =
            new LinkedHashMap<String, String>() {
                // The map keeps insertion order, so adding a 101st entry drops the one inserted
                // first; lookups do not change that order.
                @Override
                public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                    return size() > 100;
                }
            };
    public int lastIndex = -1;
    public final ServerConfig config;

    public UrlEncodeCache(ServerConfig config) {
        this.config = config;
    }

    synchronized public static String encode(String s) {
        if (s == null) {
            // A null input yields the literal text "null" and is not cached.
            return "null";
        }
        String result = encodeCache.get(s);
        if (result == null) {
            try {
                result = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // Every Java platform must support UTF-8, so this path is not expected to run.
                throw new RuntimeException(ex);
            }
            encodeCache.put(s, result);
        }
        return result;
    }
}
