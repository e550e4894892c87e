/*
 * Declares two string lookups, each with a fallback value.
 */
package app.interstitial;

public interface StringStore {
    String lookup(String defaultId);

    String get(String key, String defaultValue);
}
