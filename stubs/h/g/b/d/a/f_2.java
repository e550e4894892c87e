// Stand-in for AdMob's AdView (short name h.g.b.d.a.f_2): an empty banner that records its request.
package h.g.b.d.a;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    /** The view's ad manager. */
    public static final class Manager {
        public d_2.Params request;
        public boolean paused;
        public boolean destroyed;

        /** Loads an ad for the request. */
        public void zza(d_2.Params params) {
            request = params;
        }

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
        }

        public void destroy() {
            destroyed = true;
        }
    }

    public final Manager a = new Manager();
    public String adUnitId;
    public e_2 adSize;

    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(e_2 size) {
        adSize = size;
    }
}
