/*
 * Runs an update check on a background thread and passes the result to the main thread. It fetches
 * an XML document from the configured server, saves every keyvalue pair to default shared
 * preferences, runs the registered listeners and picks the info record whose package matches this
 * app. The result goes into the IntentFactory fields, and a callback posted to its main-thread
 * handler records the check time, then shows either an update dialog, when the installed version
 * is older, or a notification, each at most once per id. Last, the callback clears the shared
 * checking flag.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.res.R;
import app.sdk.Notifications;

public class UpdateCheckTask implements Runnable {
    public final IntentFactory checker;

    public UpdateCheckTask(IntentFactory checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        final IntentFactory checker = this.checker;
        // Built first but run only on the main thread, after the result fields below are set.
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor =
                        PreferenceManager.getDefaultSharedPreferences(checker.context).edit();
                // Failed and successful checks store their times under separate keys.
                if (checker.checkFailed) {
                    editor.putLong("lastFailedCheck", System.currentTimeMillis());
                } else {
                    editor.putLong("lastUpdateCheck", System.currentTimeMillis());
                }
                SdkPrefs.applyEdit(editor);
                // A failed check changes only its timestamp and the checking flag, and shows
                // nothing.
                if (checker.checkFailed) {
                    try {
                        IntentFactory.listLock.lock();
                        IntentFactory.checking = false;
                    } finally {
                        IntentFactory.listLock.unlock();
                    }
                    return;
                } else {
                    // Reaching here means a matching record exists, because failed stays true
                    // unless updateInfo was found; showDialog is true only when the server's
                    // currentVersion exceeds the installed versionCode.
                    if (checker.showDialog) {
                        IntentFactory.UpdateInfo u = checker.updateInfo;
                        int lastPopup = PreferenceManager.getDefaultSharedPreferences(
                                checker.context).getInt("lastPopup", 0);
                        // lastPopup holds the highest updateId already shown: with 3 stored, a
                        // record with id 4 shows a dialog and stores 4, and id 4 arriving again
                        // shows nothing. With the default 0, an updateId of 0 never shows.
                        if (u.updateId > lastPopup) {
                            SharedPreferences.Editor editor2 =
                                    PreferenceManager
                                            .getDefaultSharedPreferences(checker.context).edit();
                            // Stored before the dialog appears, so dismissing the dialog does not
                            // make it show again.
                            editor2.putInt("lastPopup", u.updateId);
                            SdkPrefs.applyEdit(editor2);
                            // The positive button opens the update target through
                            // IntentClickListener; the negative button has no listener and just
                            // closes the dialog.
                            IntentClickListener listener = new IntentClickListener(checker, u.updateUrl);
                            // Fixed labels stand in for any text the server leaves out.
                            String posButton = u.positiveButton == null ? "Update" : u.positiveButton;
                            String negButton = u.negativeButton == null ? "Cancel" : u.negativeButton;
                            String title = u.notificationTitle == null ? "New version available" :
                                    u.notificationTitle;
                            AlertDialog dialog = new AlertDialog.Builder(checker.context)
                                    .setMessage(u.text)
                                    .setTitle(title)
                                    .setPositiveButton(posButton, listener)
                                    .setNegativeButton(negButton, null)
                                    .create();
                            dialog.show();
                        }
                    } else {
                        IntentFactory.UpdateInfo updateInfo = checker.updateInfo;
                        long lastNotification = PreferenceManager.getDefaultSharedPreferences(
                                checker.context).getInt("lastNotification", 0);
                        // Same rule as the popup: the id must exceed the last one stored, and
                        // saveAndShow repeats this check against a fresh read.
                        if (updateInfo.notificationId > lastNotification) {
                            int iconId = android.R.drawable.stat_notify_error;
                            // A ManagedActivity context supplies its own icon instead of the
                            // platform error icon.
                            if (checker.context instanceof ManagedActivity) {
                                iconId = ((ManagedActivity) checker.context).getErrorIcon();
                            }
                            saveAndShow(iconId, updateInfo.notificationId,
                                    updateInfo.notificationTitle,
                                    updateInfo.text, updateInfo.updateUrl);
                        }
                    }
                    try {
                        IntentFactory.listLock.lock();
                        IntentFactory.checking = false;
                    } finally {
                        IntentFactory.listLock.unlock();
                    }
                }
            }

            // The updateId parameter receives the record's notificationId.
            private void saveAndShow(int iconId, int updateId, String contentTitle,
                                     String contentText, String updateUrl) {
                SharedPreferences options =
                        PreferenceManager.getDefaultSharedPreferences(checker.context);
                int lastNotification = options.getInt("lastNotification", 0);
                if (updateId > lastNotification) {
                    NotificationManager notificationManager =
                            (NotificationManager) checker.context.getSystemService(
                                    Context.NOTIFICATION_SERVICE);
                    // Same ID, so the same notification will be overwritten if wasn't cleared.
                    int id = 0;
                    // Registers the notification channel before the builder below uses its id.
                    CompatBase.getInstance().createChannel(checker.context, "appbrain_channel",
                            checker.context.getString(R.string.notification_channel_default_name),
                            checker.context.getString(R.string.notification_channel_default_desc),
                            NotificationManager.IMPORTANCE_LOW);
                    Intent intent = IntentFactory.intentFor(checker.context, updateUrl);
                    // Request code 0 with FLAG_IMMUTABLE; Android 12 and later require
                    // PendingIntents to state their mutability.
                    PendingIntent pIntent = PendingIntent.getActivity(checker.context, 0, intent,
                            PendingIntent.FLAG_IMMUTABLE);
                    Notification notification = CompatBase.getInstance().createBuilder(checker.context, "appbrain_channel")
                            .setContentTitle(contentTitle)
                            .setContentText(contentText)
                            .setSmallIcon(iconId)
                            .setContentIntent(pIntent)
                            .setWhen(System.currentTimeMillis())
                            .build();
                    // Auto-cancel removes the notification when it is tapped, and vibration is
                    // cleared from the defaults.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification.defaults &= ~Notification.DEFAULT_VIBRATE;
                    // The fixed id 0 means a newer notification replaces an older one still
                    // showing.
                    notificationManager.notify(id, notification);
                    SharedPreferences.Editor editor2 = options.edit();
                    // Saved only after notify, so the same id is never posted twice.
                    editor2.putInt("lastNotification", updateId);
                    SdkPrefs.applyEdit(editor2);
                }
            }
        };

        // Actual loading of the server comes here.
        boolean failed = true;
        boolean showDialog = false;
        boolean loaded = false;
        IntentFactory.UpdateInfo updateInfo = null;
        // Used to pick the one info record that targets this app.
        String packageName = checker.context.getPackageName();
        ArrayList<IntentFactory.UpdateInfo> infos = new ArrayList<IntentFactory.UpdateInfo>();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            IntentFactory.UpdateXmlHandler xmlHandler = new IntentFactory.UpdateXmlHandler();
            xmlReader.setContentHandler(xmlHandler);
            AppMetadata appMetadata = AppMetadata.getInstance();
            String appId = appMetadata.appId;

            SharedPreferences options =
                    PreferenceManager.getDefaultSharedPreferences(checker.context);
            // Read as an int and sent as nid, so the request carries the last notification id
            // shown.
            long lastNotification = options.getInt("lastNotification", 0);
            StringBuilder sb = new StringBuilder();
            Map<String, String> extraParams = Notifications.getExtraParams();
            // Extra params are added as given; for example {a=1} adds "&a=1".
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            }
            // config is formatted with %s, so its string form is the base; appId "abc" and nid 5
            // give "<base>/abc.xml?silent=1&nid=5" plus the extras.
            String s = String.format(Locale.US, "%s/%s.xml?silent=1&nid=%d%s",
                    IntentFactory.config, appId, lastNotification, sb.toString());
            HttpFetcher.HttpResponse httpResponse = HttpFetcher.getInstance().fetchGet(s);
            boolean hasNotificationsConfig = false;
            // Any other status skips the parse, preference writes and listeners, and leaves loaded
            // false.
            if (httpResponse.statusCode == 200) {
                xmlReader.parse(new InputSource(new ByteArrayInputStream(httpResponse.body)));
                infos.addAll(xmlHandler.infos);
                SharedPreferences.Editor edit = options.edit();
                // Every keyvalue pair is saved as a string in default preferences, and an existing
                // key with the same name is overwritten.
                for (String key : xmlHandler.keyValues.keySet()) {
                    edit.putString(key, xmlHandler.keyValues.get(key));
                    // Either of these two keys marks a change in notification config, which
                    // updates Notifications.lastChangeTime below.
                    if (key.equals("scmpconf") || key.equals("scmset")) {
                        hasNotificationsConfig = true;
                    }
                }
                SdkPrefs.applyEdit(edit);
                if (hasNotificationsConfig) {
                    Notifications.lastChangeTime = System.currentTimeMillis();
                }
                try {
                    IntentFactory.listLock.lock();
                    // Listeners run on this background thread while the lock is held.
                    for (Runnable listener : IntentFactory.listeners) {
                        listener.run();
                    }
                } finally {
                    IntentFactory.listLock.unlock();
                }
                loaded = true;
            }
        } catch (Exception e) {
        }
        // Runs even after an exception; when several records share this package, the last one
        // wins.
        for (IntentFactory.UpdateInfo candidate : infos) {
            if (candidate.packageName.equals(packageName)) {
                updateInfo = candidate;
            }
        }
        if (updateInfo != null) {
            if (AppMetadata.getInstance().versionCode < updateInfo.currentVersion) {
                showDialog = true;
            }
            // failed is cleared only when a matching record exists and the fetch completed, so a
            // successful fetch with no matching record still counts as failed.
            failed = !loaded;
        }
        // Written before the post, so the callback reads this check's values.
        checker.checkFailed = failed;
        checker.updateInfo = updateInfo;
        checker.showDialog = showDialog;
        checker.handler.post(callback);
    }
}
