// Stand-in for AndroidX core's ShareCompat.IntentBuilder (short name d.g.e.n_2): builds an ACTION_SEND intent.
package d.g.e;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class n_2 {
    public final Context a;
    public final Intent b = new Intent(Intent.ACTION_SEND);
    public CharSequence c;
    public ArrayList<android.net.Uri> g;

    public n_2(Context context, ComponentName launchingActivity) {
        a = context;
        b.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        b.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", launchingActivity);
        b.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    /** from(activity) */
    public static n_2 b(Activity activity) {
        return new n_2(activity, activity.getComponentName());
    }

    /** getIntent */
    public Intent c() {
        // Returned as is here, while AndroidX's getIntent first copies collected addresses and
        // streams into extras and switches to ACTION_SEND_MULTIPLE for several streams.
        return b;
    }

    /** setSubject */
    public n_2 d(CharSequence subject) {
        b.putExtra(Intent.EXTRA_SUBJECT, subject);
        return this;
    }

    /** setText */
    public n_2 e(CharSequence text) {
        b.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** setType */
    public n_2 f(String type) {
        b.setType(type);
        return this;
    }
}
