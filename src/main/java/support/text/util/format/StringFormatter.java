/*
 * Two thin helpers: a StringBuilder seeded with a start string, and plain two-string
 * concatenation.
 */
package support.text.util.format;

/** Small string-building helpers. */
public final class StringFormatter {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
