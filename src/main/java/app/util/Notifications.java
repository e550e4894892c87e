/*
 * Collects unrelated static helpers: integer comparison, key-based list merging, list copies,
 * starting activities, adding two actors to a table and writing a PNG share image. No method keeps
 * state.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import app.sync.KeyExtractor;
import app.sync.Merger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Comparison and list helpers of the sync and merge code. */
public final class Notifications {
    /**
     * Returns -1, 0 or 1, the same ordering as Integer.compare; it never subtracts, so extreme
     * values cannot overflow.
     */
    public static int compareInts(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Joins two lists by key, sorted by key: an element whose key is in both lists is the merger's
     * result of the pair, any other is kept as it is.
     */
    public static <T, K extends Comparable<? super K>> List<T> mergeLists(
            List<T> a, List<T> b, Merger<T> merger, KeyExtractor<T, K> keys) {
        // TreeMap keeps keys in their natural order; a null key throws NullPointerException.
        Map<K, T> byKey = new TreeMap<>();
        // Within a, a later element with the same key replaces an earlier one.
        for (T x : a) byKey.put(keys.apply(x), x);
        for (T y : b) {
            K key = keys.apply(y);
            T x = byKey.get(key);
            // Example: a = [k1:x], b = [k1:y, k2:z] gives [merge(x, y), z]; a second b element
            // with key k1 would merge with that result.
            byKey.put(key, x == null ? y : merger.merge(x, y));
        }
        return new ArrayList<>(byKey.values());
    }

    public static <T> List<T> immutableCopy(List<T> list) {
        // The copy cuts the link to the source list; the wrapper makes add or set throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** A new list with the same elements, so holders of the old one see no later change. */
    public static <T> List<T> snapshot(List<T> list) {
        return new ArrayList<>(list);
    }

    /** Opens a clicked ad link in the app that handles it (browser or store). */
    public static void openUrl(android.app.Activity activity, String url, app.comeback.LinkSource.Origin origin) {
        // ACTION_VIEW with the parsed URI lets Android pick the handler; ActivityNotFoundException
        // is thrown when none is installed.
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** Stacks the title label over its value in the table. */
    public static void attach(h.d.a.r.a.k.t table, h.d.a.r.a.b label, h.d.a.r.a.b value) {
        table.x0(label);
        table.L0();
        table.x0(value);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Writes the share image, the stage's w by h scaled to shareWidth, as PNG. No GL draws here, so
     * the image holds the clear colour alone.
     */
    public static void saveScreenshot(h.d.a.m.a file, h.d.a.r.a.b actor, int w, int h, int shareWidth, h.d.a.n.a clearColor) {
        // Height keeps the stage's aspect ratio at the new width: w 480, h 800, shareWidth 240
        // gives 400. Math.max keeps it at least 1, and a zero w throws ArithmeticException.
        Bitmap bitmap = Bitmap.createBitmap(shareWidth, Math.max(1, h * shareWidth / w), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.argb(clearColor.d, clearColor.a_4, clearColor.b, clearColor.c));
        try (OutputStream out = new FileOutputStream(file.c())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write failures surface as IllegalStateException carrying the IOException.
            throw new IllegalStateException(e);
        }
    }
}
