/*
 * Thin wrappers over Java string concatenation and StringBuilder creation.
 */
package app.util.text.format;

/** Small string-building helpers. */
public final class StringFormatter {
    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder beginWith(String start, String next) {
        return new StringBuilder(start).append(next);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Example: formatInt("Level ", 3) gives "Level 3"; a null text gives "null3".
     */
    public static String formatInt(String text, int value) {
        return text + value;
    }
}
