/*
 * Stores the application instance in the static context during onCreate, so context is still null
 * for any code that reads it before then.
 */
package app.base;

import android.app.Application;
import android.content.Context;

/** Base of the application class; keeps the application context for code that has none at hand. */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
