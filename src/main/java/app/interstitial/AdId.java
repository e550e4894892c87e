/*
 * An immutable placement id whose equality and hash code depend only on its text form. Two
 * instances with the same kind and number are therefore interchangeable as map keys.
 */
package app.interstitial;

/**
 * An ad placement id. Its text form is "b&lt;number&gt;" for a banner id and "i&lt;number&gt;" for an
 * interstitial id.
 */
public final class AdId {
    public static final AdId EXIT = new AdId(1, true);

    public final int id;
    public final boolean interstitial;
    public final String value;

    public AdId(int id, boolean interstitial) {
        this.id = id;
        this.interstitial = interstitial;
        // Example: id 7 as an interstitial gives "i7", and EXIT gives "i1".
        this.value = (interstitial ? "i" : "b") + id;
    }

    /**
     * Null for null or anything that is not an id's text form.
     */
    public static AdId parse(String text) {
        // A lone "b" or "i" fails the length check. Text such as "bx" gets past it but then fails
        // in parseInt.
        if (text == null || text.length() < 2 || (text.charAt(0) != 'i' && text.charAt(0) != 'b')) {
            return null;
        }
        try {
            // parseInt accepts a sign, so "i-3" gives id -3, and "i+3" gives id 3 with the text
            // form "i3".
            return new AdId(Integer.parseInt(text.substring(1)), text.charAt(0) == 'i');
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdId && ((AdId) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
