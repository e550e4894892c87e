/*
 * Decides what happens to kept crash reports once a crash is saved. The choice lives in the
 * default shared preferences under "excatch_autosend", and setAutoSend records it. A missing entry
 * means ask the user through the crash activity, true means send, and false means delete. send
 * runs on the background executor and removes each report the server accepted.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;

import app.ads.Endpoints;
import app.base.BaseApplication;
import cmn.ExCatchActivity;

/**
 * The answer given in the crash dialog (cmn.ExCatchActivity) for the stored crash reports
 * (CrashLogs): send them to the crash endpoint of the configured server, or drop them.
 */
public final class CrashReports {
    public static final ServerConfig server = Endpoints.endpoint("/crash");

    /** Remembers the answer for later reports. */
    public static void setAutoSend(boolean autoSend) {
        PreferenceManager.getDefaultSharedPreferences(BaseApplication.context).edit()
                .putBoolean("excatch_autosend", autoSend).apply();
    }

    /**
     * Sends or drops the kept reports as remembered; with no answer remembered, opens the crash
     * dialog, which asks about all kept reports at once. Started from the application context, as
     * a report may come from any thread; one dialog on top takes the later reports too.
     */
    public static void ask() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.context);
        // Uses contains rather than getBoolean, so a missing answer is told apart from an explicit
        // false.
        if (!prefs.contains("excatch_autosend")) {
            BaseApplication.context.startActivity(new Intent(BaseApplication.context, ExCatchActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (prefs.getBoolean("excatch_autosend", false)) {
            send();
        } else {
            dismiss();
        }
    }

    public static void dismiss() {
        // Deletes every file present now, including any report saved after the dialog opened.
        for (File f : CrashLogs.sortedFiles()) {
            f.delete();
        }
    }

    /** Posts each report (as stored) off the main thread; a delivered report is deleted. */
    public static void send() {
        BackgroundExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reports go out oldest first; the first exception stops the loop and leaves
                    // the rest on disk.
                    for (CrashLogs.Report report : CrashLogs.readReports()) {
                        HttpFetcher.HttpResponse response = HttpFetcher.getInstance()
                                .fetchChecked(server.toString(), report.content, false);
                        // Any status other than 200 keeps the file for a later send.
                        if (response.statusCode == 200) {
                            new File(CrashLogs.dir(), report.name).delete();
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // Kept for the next attempt.
                }
            }
        });
    }
}
