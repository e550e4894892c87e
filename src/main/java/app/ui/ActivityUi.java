/*
 * Supplies the Android-backed half of BaseUi: string lookups resolve resource ids through the held
 * Activity, and loadAllAssets lists the asset folder root and hands every name to
 * BaseUi.loadAssets.
 */
package app.ui;

import android.app.Activity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public abstract class ActivityUi extends BaseUi {

    public final Activity activity;

    public ActivityUi(Activity activity, Tag controller) {
        super(controller);
        this.activity = activity;
    }

    @Override
    public String getText(int key) {
        return activity.getString(key);
    }

    @Override
    public String getFormattedText(int key, Object... args) {
        return activity.getString(key, args);
    }

    @Override
    public void loadAllAssets(Runnable resetStage) {
        List<String> names = null;
        try {
            names =
                    Arrays.asList(activity.getAssets().list(""));
        } catch (IOException e) {
            // A failed asset listing ends in an unchecked exception, so loadAssets never receives
            // a null list.
            throw new RuntimeException(e);
        }
        loadAssets(names, resetStage);
    }
}
