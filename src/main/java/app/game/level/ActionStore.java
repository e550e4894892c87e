/*
 * Keeps a saved log of named actions, each with a time stamp and tags, in the app-private file
 * "actions.dat" so that callers can limit how often an action happens. load reads the file once
 * into the in-memory builder held in actions. recordAction appends to that builder under the
 * instance lock and then calls save, which drops entries outside a 60-day window before rewriting
 * the whole file. countRecent and isUnderLimit read the same builder under the same lock, so they
 * see the in-memory log rather than the file.
 */
package app.game.level;

import android.content.Context;

import app.game.model.ActionLog;
import app.game.model.ActionRecord;
import app.core.AppBootstrap;
import h.g.e.m_2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActionStore {
    /**
     * Holds the whole log in memory; every method that reads or changes it does so while
     * synchronized on this store.
     */
    public final ActionLog.Builder actions;
    public final Context appContext;

    public ActionStore(Context context, ActionLog log) {
        // Keeps the application context, which outlives any Activity passed in, because save opens
        // the file through it later.
        this.appContext = context.getApplicationContext();
        this.actions = log.b();
    }

    /**
     * A missing file or an IOException leaves the empty default log in place, so a store is still
     * returned; only the IOException is logged as a warning.
     */
    public static ActionStore load(Context context) {
        ActionLog log = ActionLog.DEFAULT_INSTANCE;
        try {
            log = readActions(context);
        } catch (FileNotFoundException e) {
            // Nothing has been saved yet
        } catch (IOException e2) {
            AppBootstrap.warnThrowable("loading actions failed", e2);
        }
        return new ActionStore(context, log);
    }

    public static ActionLog readActions(Context context) throws IOException {
        FileInputStream is = context.openFileInput("actions.dat");
        try {
            // Parses the stream against the default log instance; the finally block closes the
            // stream whether parsing succeeds or throws.
            return (ActionLog) m_2.x(ActionLog.DEFAULT_INSTANCE, is);
        } finally {
            is.close();
        }
    }

    /**
     * Tags let one record be matched under several names by countRecent, because that method
     * checks the key and the tags.
     */
    public void recordAction(String action, String... tags) {
        synchronized (this) {
            m_2.b recordBuilder = ActionRecord.newBuilder();
            recordBuilder.m();
            ActionRecord.setKey((ActionRecord) recordBuilder.b_3, action);
            long now = System.currentTimeMillis();
            recordBuilder.m();
            ActionRecord recordMessage = (ActionRecord) recordBuilder.b_3;
            recordMessage.bitField |= 2;
            recordMessage.timestamp = now;
            for (String tag : tags) {
                recordBuilder.m();
                ActionRecord.addTag((ActionRecord) recordBuilder.b_3, tag);
            }
            ActionRecord r = (ActionRecord) recordBuilder.build();
            ActionLog.Builder builder = this.actions;
            builder.m();
            ActionLog.addAction((ActionLog) builder.b_3, r);
        }
        // Saving runs after the first lock is released, and save takes the lock again to prune. A
        // failed write is only logged, so the new record stays in memory and goes out with the
        // next successful save.
        try {
            save();
        } catch (IOException e) {
            AppBootstrap.warnThrowable("saving actions failed", e);
        } catch (RuntimeException e2) {
            AppBootstrap.warnThrowable("saving actions failed", e2);
        }
    }

    /**
     * Matches an action by its key or any tag within the last secondsAgo seconds.
     */
    public synchronized int countRecent(String action, int secondsAgo) {
        // The multiplication is done in long so that large windows cannot overflow int. For
        // example, secondsAgo 3600 gives now minus 3,600,000 ms.
        long stamp = System.currentTimeMillis() - (secondsAgo * 1000L);
        int count = 0;
        for (int i = 0; i < ((ActionLog) this.actions.b_3).entries.size(); i++) {
            ActionRecord r = ((ActionLog) this.actions.b_3).entries.get(i);
            // A record is counted once even when both its key and a tag match, and a time stamp
            // exactly on the window edge still counts.
            if (r.key.equals(action) || r.tags.contains(action)) {
                if (r.timestamp >= stamp) {
                    count++;
                }
            }
        }
        return count;
    }

    public boolean isUnderLimit(String action, int count, int secondsAgo) {
        // With count 3 and two matching records in the window, 2 < 3 gives true; a third record
        // makes it false.
        return countRecent(action, secondsAgo) < count;
    }

    public void save() throws IOException {
        synchronized (this) {
            // Keep only actions from the last 60 days
            long now = System.currentTimeMillis();
            // 60 × 86,400 s × 1,000 ms = 5,184,000,000 ms. Entries stamped later than now, for
            // example after the clock moved back, are dropped as well.
            long oldest = now - 5184000000L;
            // Snapshots the entries into a new list, so the loop below does not depend on the log
            // that it clears and refills.
            List<ActionRecord> oldActions = new ArrayList<>(Collections.unmodifiableList(((ActionLog) this.actions.b_3).entries));
            ActionLog.Builder builder = this.actions;
            builder.m();
            ActionLog.clearActions((ActionLog) builder.b_3);
            for (ActionRecord action : oldActions) {
                if (action.timestamp >= oldest && action.timestamp <= now) {
                    ActionLog.Builder builder2 = this.actions;
                    builder2.m();
                    ActionLog.addAction((ActionLog) builder2.b_3, action);
                }
            }
        }
        // Mode 0 is Context.MODE_PRIVATE, so the file is replaced with a freshly built message;
        // the write happens outside the lock.
        FileOutputStream os = this.appContext.openFileOutput("actions.dat", 0);
        try {
            this.actions.build().c(os);
        } finally {
            os.close();
        }
    }
}
