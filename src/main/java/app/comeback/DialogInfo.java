/*
 * Holds a tag and a message in final fields; implementing Serializable lets instances pass through
 * Java serialization.
 */
package app.comeback;

import java.io.Serializable;

/** An alert dialog of the SDK: its message, and its tag, under which at most one shows at a time. */
public class DialogInfo implements Serializable {
    public final String tag;
    public final String message;

    public DialogInfo(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
