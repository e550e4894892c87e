/*
 * Wraps platform calls that differ between API levels: clipboard, screen size, dialogs,
 * notification builders and channels, view backgrounds, user agent, and storage and screen state.
 * It also computes a device score from the CPU files under /sys. getInstance builds one object for
 * the process from a chain of subclasses. The base methods give the oldest behaviour, or do
 * nothing where a feature does not exist.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Platform calls for the oldest API level; ApiLevel11Compat and its subclasses override what later
 * levels do differently. getInstance picks the newest class the device supports.
 */
public class CompatBase {
    public static CompatBase instance;

    /**
     * -1 on a device the system calls low on memory, where banners are not worth a score; 0
     * otherwise.
     */
    public static final LazyValue<Integer> state = new LazyValue<>(() -> {
        ActivityManager manager = (ActivityManager) app.base.BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice() ? -1 : 0;
    });

    public static class DialogStyle {
        public AlertDialog.Builder builder;
        public Context context;
    }

    public static synchronized CompatBase getInstance() {
        if (instance == null) {
            int sdk = Build.VERSION.SDK_INT;
            // The checks run newest first, so the first level the device meets wins: API 23 gets
            // ScreenProbe, API 19 StorageProbe, and API 10 the base class.
            instance = sdk >= 26 ? new NotificationsApi26() : sdk >= 20 ? new ScreenProbe()
                    : sdk >= 18 ? new StorageProbe() : sdk >= 17 ? new ApiLevel17Compat()
                    : sdk >= 16 ? new ApiLevel16Compat() : sdk >= 14 ? new ApiLevel14Compat()
                    : sdk >= 13 ? new ApiLevel13Compat() : sdk >= 11 ? new ApiLevel11Compat() : new CompatBase();
        }
        return instance;
    }

    @SuppressWarnings("deprecation")
    public void copyToClipboard(Context context, String label, String text) {
        ((android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    public void setSoftwareLayer(View view) {
    }

    public void enableHardwareAcceleration(Activity activity) {
    }

    public void pauseWebView(WebView webView) {
    }

    public void resumeWebView(WebView webView) {
    }

    @SuppressWarnings("deprecation")
    public Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return new Point(display.getWidth(), display.getHeight());
    }

    public DialogStyle getDialogStyle(Context context) {
        DialogStyle style = new DialogStyle();
        style.builder = new AlertDialog.Builder(context);
        style.context = context;
        return style;
    }

    @SuppressWarnings("deprecation")
    public Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context);
    }

    @SuppressWarnings("deprecation")
    public Notification buildNotification(Context context, String style, String title, String text, PendingIntent intent) {
        // The style argument is passed on as the channel id; getNotification is the pre-API-16 way
        // to build the notification.
        return createBuilder(context, style).setContentTitle(title).setContentText(text)
                .setContentIntent(intent).getNotification();
    }

    /** Notification channels exist from API 26 on. */
    public void createChannel(Context context, String id, String name, String description, int importance) {
    }

    @SuppressWarnings("deprecation")
    public void setViewBackground(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

    /** Counts the processor directories under /sys; at least one. */
    public int getCpuCount() {
        // Matches only cpu followed by digits, such as cpu0 and cpu7, leaving out entries like
        // cpufreq and cpuidle.
        File[] cpus = new File("/sys/devices/system/cpu").listFiles((dir, name) -> name.matches("cpu[0-9]+"));
        // listFiles gives null when the directory cannot be read; that case and an empty match
        // both count as one CPU.
        return cpus == null || cpus.length == 0 ? 1 : cpus.length;
    }

    /**
     * Processor cores times the fastest core's top clock in MHz, e.g. 8 cores at 2000 MHz give
     * 16000; 0 where no clock can be read.
     */
    public int getDeviceScore() {
        int cores = getCpuCount();
        int maxKhz = 0;
        for (int i = 0; i < cores; i++) {
            // Reads cpu0 up to cpu(cores-1); a core whose file is missing or unreadable is
            // skipped, and the loop goes on.
            try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq"))) {
                maxKhz = Math.max(maxKhz, Integer.parseInt(reader.readLine().trim()));
            } catch (Exception e) {
                // this core's clock is not readable
            }
        }
        // The files hold kHz, and integer division drops the remainder: 4 cores at 1800000 kHz
        // give 4 * 1800 = 7200.
        return cores * (maxKhz / 1000);
    }

    public String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }

    @SuppressWarnings("deprecation")
    public int getFreeStorageKb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Multiplied as long so large storage cannot overflow, then capped at
            // Integer.MAX_VALUE; 1000 free blocks of 4096 bytes give 4000 KB. Any failure returns
            // -1.
            return (int) Math.min((long) stat.getAvailableBlocks() * stat.getBlockSize() / 1024, Integer.MAX_VALUE);
        } catch (Throwable t) {
            return -1;
        }
    }

    /** Bit 0: the screen state is known; bit 1: the screen is on. */
    @SuppressWarnings("deprecation")
    public int getScreenFlags(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // 3 means the screen is on, 1 means it is known to be off, and 0 means there is no power
        // service.
        return pm == null ? 0 : pm.isScreenOn() ? 3 : 1;
    }

    /** Instant apps exist from API 26 on. */
    public boolean isInstantApp2(Context context) {
        return false;
    }
}
