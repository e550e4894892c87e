/*
 * Lazily gives a per-installation id. It reads the stored id from the SDK prefs; if none exists,
 * it makes one from 9 secure random bytes in Base64 after "2:" and hands it to
 * PersistInstanceIdTask on the background executor.
 */
package app.core;

import android.util.Base64;

import java.security.SecureRandom;

import support.text.util.format.StringFormatter;

public final class InstanceId {

    public static final LazyValue<String> instanceId = new LazyValue<String>(new Supplier<String>() {
        @Override
        public String get() {
            SdkPrefs prefs = SdkPrefs.instance;
            String storedId = prefs.getSdkPrefs().getString("prefixed_instance_id_key", null);
            if (storedId == null) {
                // 9 bytes is a multiple of 3, so they encode to 12 Base64 characters with no
                // padding.
                byte[] bytes = new byte[9];
                new SecureRandom().nextBytes(bytes);
                storedId = StringFormatter.newBuilder("2:").append(Base64.encodeToString(bytes, 11)).toString();
                PersistInstanceIdTask persistTask = new PersistInstanceIdTask(storedId);
                // The new id is returned before the background persist finishes.
                BackgroundExecutors.executor.execute(persistTask);
            }
            return storedId;
        }
    });
}
