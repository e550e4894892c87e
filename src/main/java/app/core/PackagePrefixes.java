/*
 * Strips known package-name prefixes: shortName tries each prefix in array order and returns
 * whatever follows the first match.
 */
package app.core;

/** Package name prefixes of the maker's own apps (the ones PromotionManager.resolvePackage expands to). */
public final class PackagePrefixes {
    public static final String[] prefixes = {"com.zalnonex.", "com.appspot.swisscodemonkeys."};

    /** The part after one of the prefixes, or null when the name has none of them. */
    public static String shortName(String packageName) {
        for (String prefix : prefixes) {
            // A name equal to a prefix gives an empty string, and a null name throws
            // NullPointerException.
            if (packageName.startsWith(prefix)) return packageName.substring(prefix.length());
        }
        return null;
    }
}
