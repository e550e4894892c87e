/*
 * Saves crash text to timestamped files, trims the directory to the newest reports, and reads the
 * reports back for sending or display. Files are named by the save time in milliseconds, so
 * sorting the list by path puts them oldest first. save and readReports are synchronized on the
 * class, while dir and sortedFiles have no lock.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseApplication;

/**
 * Crash reports kept as files in the app's "excatch" directory, newest MAX_REPORTS only. Each
 * byte is stored inverted (XOR 0xff); ExCatchLogActivity inverts them back to show the text.
 */
public final class CrashLogs {
    public static final int MAX_REPORTS = 10;

    public static class Report {
        public final String name;
        public final byte[] content;

        public Report(String name, byte[] content) {
            this.name = name;
            this.content = content;
        }
    }

    public static File dir() {
        return new File(BaseApplication.context.getFilesDir(), "excatch");
    }

    /** Returns whether the report was kept. */
    public static synchronized boolean save(String text) {
        if (BaseApplication.context == null) {
            return false;
        }
        File dir = dir();
        dir.mkdirs();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            // XOR with 0xff flips every bit; applying it again restores the original UTF-8 bytes.
            bytes[i] ^= (byte) 0xff;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".log"))) {
            out.write(bytes);
        } catch (IOException e) {
            return false;
        }
        File[] files = sortedFiles();
        // Deletes from the oldest end until MAX_REPORTS remain: with 12 files, indexes 0 and 1 go;
        // with 10 or fewer, the loop does not run.
        for (int i = 0; i < files.length - MAX_REPORTS; i++) {
            files[i].delete();
        }
        return true;
    }

    /** Oldest first. */
    public static synchronized List<Report> readReports() throws IOException {
        List<Report> reports = new ArrayList<Report>();
        for (File f : sortedFiles()) {
            try (FileInputStream in = new FileInputStream(f)) {
                // Content stays inverted as stored; a file that cannot be read aborts the whole
                // list with IOException.
                reports.add(new Report(f.getName(), IoUtils.readAll(in)));
            }
        }
        return reports;
    }

    public static File[] sortedFiles() {
        File[] files = dir().listFiles();
        if (files == null) {
            return new File[0];
        }
        // Millisecond names of equal length sort in time order, so index 0 is the oldest report.
        Arrays.sort(files);
        return files;
    }
}
