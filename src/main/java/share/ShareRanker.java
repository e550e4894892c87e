/*
 * Keeps the last HISTORY shared package names as one comma-joined string in private
 * SharedPreferences. Each share appends a name and drops the oldest past the limit. ScoredTarget
 * turns a package's frequency in that list into a score, and compare orders by score descending,
 * then by label ignoring case.
 */
package share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Remembers the packages of the last shares; the more often a package was chosen, the higher it ranks. */
public class ShareRanker {
    public static final int HISTORY = 20;

    public final Context context;
    public final SharedPreferences prefs;

    public ShareRanker(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("share_ranker", Context.MODE_PRIVATE);
    }

    /** Oldest first, one entry per share. */
    public List<String> sharedPackages() {
        String s = prefs.getString("shared", "");
        // A missing or empty preference gives an empty list. A package name that contains a comma
        // would come back as two entries.
        return s.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(s.split(","));
    }

    public void recordShare(String packageName) {
        // Copied because Arrays.asList is fixed-size and emptyList is immutable, so add would
        // throw on either.
        List<String> shared = new ArrayList<>(sharedPackages());
        shared.add(packageName);
        // Trims from the front: with 20 stored and one added, the oldest goes and the size stays
        // 20.
        while (shared.size() > HISTORY) {
            shared.remove(0);
        }
        prefs.edit().putString("shared", TextUtils.join(",", shared)).apply();
    }

    /** Higher score first, then by label. */
    public int compare(ScoredTarget left, ScoredTarget right) {
        // Arguments are swapped so that higher scores sort first. Equal scores fall back to
        // case-insensitive label order, which loads both labels on every comparison.
        int c = Float.compare(right.score, left.score);
        return c != 0 ? c : left.target.label(context).toString().compareToIgnoreCase(right.target.label(context).toString());
    }

    public static class ScoredTarget {
        public final ShareTarget target;
        /** 20 per recent share: 5 of the last 20 shares make 100. */
        public final float score;

        public ScoredTarget(ShareTarget target, int frequency) {
            this.target = target;
            this.score = frequency * 20f;
        }
    }
}
