/*
 * Wraps the persistent map in a synchronized view, so clicks can be recorded from several threads.
 */
package app.ads;

import app.comeback.ComebackEntry;

import java.util.Collections;
import java.util.Map;

/** Clicks on ads for apps, by package name, kept on disk until their install check is final. */
public class ClickTracker {
    public final Map<String, ComebackEntry> entries =
            Collections.synchronizedMap(new PersistentMessageMap<>("ClickTracking", ComebackEntry.DEFAULT_INSTANCE.p()));

    /** When the click happened and how long ago, as "time_age" in milliseconds. */
    public String summarize(long clickTime, long age) {
        // Example: a click at 1000 seen 250 ms later gives "1000_250".
        return clickTime + "_" + age;
    }
}
