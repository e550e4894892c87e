// Stand-in for the open-measurement SDK's weak view reference (ads.sdk.view).
package ads.sdk.view;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
