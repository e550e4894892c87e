/*
 * A value holder the SDK passes to result callbacks, such as an event name.
 */
package app.ads;

/** A result handed to a callback. */
public class AdResult {
    public final Object value;

    public AdResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
