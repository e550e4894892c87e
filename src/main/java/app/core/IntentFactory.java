/*
 * Holds the shared state of an update check: a static server config built once from system
 * properties, a lock-guarded listener list and checking flag, and per-instance result fields that
 * a background check writes and a main-thread callback reads. Static helpers turn an update target
 * string into an Intent and register listeners that run after a successful server response. The
 * nested SAX handler collects info elements as UpdateInfo records and keyvalue elements into a
 * string map while a document is parsed.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class IntentFactory {

    public final Context context;
    public static final ServerConfig config;
    /**
     * Bound to the main looper, so runnables posted from the background check run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        // System properties can override the server address and port; otherwise the defaults
        // written here apply, with port 8081.
        ServerConfig.Builder builder = ServerConfig.builder(System.getProperty("update.server", "https://ping.zalnonex.com"));
        builder.port = Integer.getInteger("update.port", 8081);
        config = builder.build();
    }

    /**
     * Guards both listeners and checking, so code must take it before reading or changing either.
     */
    public static final ReentrantLock listLock = new ReentrantLock();
    public static final List<Runnable> listeners = new ArrayList<Runnable>();
    public static volatile boolean checking = false;
    /**
     * Written by the check thread and read by the posted callback; volatile makes the written
     * values visible across those threads.
     */
    public volatile UpdateInfo updateInfo;
    public volatile boolean checkFailed;
    public volatile boolean showDialog;

    public static class UpdateInfo {
        public String packageName;
        public int currentVersion;
        public String text;
        public String updateUrl;
        public int notificationId;
        public String notificationTitle;
        public String positiveButton;
        public String negativeButton;
        public int updateId;
    }

    public IntentFactory(Context context) {
        this.context = context;
    }

    public static Intent intentFor(Context context, String updateUrl) {
        Intent intent = null;
        if (updateUrl.startsWith("intent://")) {
            updateUrl = updateUrl.substring("intent://".length());
            try {
                intent = new Intent(context, Class.forName(updateUrl));
            } catch (ClassNotFoundException e) {
                // If it failed, let's use the fallback site
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.appbrain.com"));
            }
        }

        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(updateUrl);
            intent.setData(uri);
        }
        return intent;
    }

    /**
     * Duplicates are ignored, so a runnable is stored at most once and runs once per successful
     * fetch.
     */
    public static void addListener(Runnable runnable) {
        try {
            listLock.lock();
            if (!listeners.contains(runnable)) {
                listeners.add(runnable);
            }
        } finally {
            listLock.unlock();
        }
    }

    public static void removeListener(Runnable runnable) {
        try {
            listLock.lock();
            listeners.remove(runnable);
        } finally {
            listLock.unlock();
        }
    }

    /**
     * Reads only info and keyvalue elements and ignores all others, whatever their nesting.
     */
    public static class UpdateXmlHandler extends DefaultHandler {

        public List<UpdateInfo> infos = new ArrayList<UpdateInfo>();
        public Map<String, String> keyValues = new HashMap<String, String>();

        @Override
        public void startElement(String uri, String localName, String name, Attributes attributes) {
            if (localName.equals("info")) {
                String packageName = attributes.getValue("package");
                UpdateInfo u = new UpdateInfo();
                u.packageName = packageName;
                // currentVersion is required: a missing or non-numeric value throws
                // NumberFormatException, which ends the parse.
                u.currentVersion = Integer.parseInt(attributes.getValue("currentVersion"));
                u.text = attributes.getValue("text");
                u.updateUrl = attributes.getValue("update");
                String nId = attributes.getValue("notificationId");
                // Optional ids default to 0, so a record without one never beats a stored
                // last-seen id of 0 or more.
                u.notificationId = nId == null ? 0 : Integer.parseInt(nId);
                String updateId = attributes.getValue("updateId");
                u.updateId = updateId == null ? 0 : Integer.parseInt(updateId);
                u.notificationTitle = attributes.getValue("notificationTitle");
                u.positiveButton = attributes.getValue("positiveButton");
                u.negativeButton = attributes.getValue("negativeButton");
                infos.add(u);
            }

            if (localName.equals("keyvalue")) {
                String key = attributes.getValue("key");
                String value = attributes.getValue("value");
                // A repeated key keeps the last value seen in the document.
                keyValues.put(key, value);
            }
        }
    }
}
