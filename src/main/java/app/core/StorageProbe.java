/*
 * Reports the free space on the data partition in kilobytes, capped at Integer.MAX_VALUE, and
 * returns -1 if the query throws.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class StorageProbe extends ApiLevel17Compat {

    @Override
    public int getFreeStorageKb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long freeStorageBytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
            // For example, 10,000 free blocks of 4096 bytes give 40,960,000 bytes, which is 40,000
            // KB; anything above Integer.MAX_VALUE KB is clamped.
            return (int) Math.min(freeStorageBytes / 1024, Integer.MAX_VALUE);
        } catch (Throwable t) {
            return -1;
        }
    }
}
