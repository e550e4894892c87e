/*
 * Decides whether an event for a named interval should be sampled. Both feature checks must pass;
 * with no interval the answer is always yes. Otherwise a timestamp stored in prefs under the
 * interval name starts a lockout period, and after that a random draw against the interval's
 * multiplier decides.
 */
package app.ads;

import app.comeback.ComebackEvent;
import app.core.PrefsEditor;
import app.core.PrefsReader;
import app.core.SdkPrefs;

public final class Sampler {
    public Sampler(Object config) {
    }

    public static class SamplerHolder {
        /**
         * Created on first use of the holder class.
         */
        public static final Sampler INSTANCE = new Sampler(null);
    }

    public final boolean shouldSample(String intervalName, ComebackEvent.Interval interval) {
        if (!FeatureFlags.instance.isEnabled() || !AdConfig.isEnabled()) {
            return false;
        }
        if (interval == null) {
            return true;
        }

        // lockout check
        PrefsReader prefs = RemoteSettings.RemoteSettingsHolder.instance.getPrefs();
        long nextOpportunity = prefs.getLong(intervalName, 0L);
        long now = System.currentTimeMillis();
        // A stored time in the future is cleared to 0, and sampling goes on.
        if (nextOpportunity > now) {// stored time lies in the future
            PrefsEditor editor = new PrefsEditor(prefs);
            editor.putLong(intervalName, 0L);
            SdkPrefs.applyEdit(editor);
        } else if (nextOpportunity > now - interval.durationMillis_) {
            // Example: with a 60000 ms duration and a stored time 1000 ms ago, this returns false.
            return false; // still within the lockout interval
        }

        // sample it
        if (Math.random() >= interval.multiplier_) {
            return false;
        }

        return true;
    }
}
