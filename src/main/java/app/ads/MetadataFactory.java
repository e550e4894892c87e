/*
 * Fills an AppMetadata builder from the cached app.core.AppMetadata facts and the current locale.
 * The OS level and model are added only when the factory was built withDevice. The installer,
 * install time and ids are added only when the flag, the argument or a non-null list allows.
 */
package app.ads;

import android.os.Build;

import app.comeback.AppMetadata;

import java.util.List;
import java.util.Locale;

/** Builds the AppMetadata sent with requests: this app's package facts and, when asked, the device's. */
public class MetadataFactory {
    public final boolean withDevice;
    /** Adds the package that installed this app. */
    public boolean enabled;

    public MetadataFactory(boolean withDevice) {
        this.withDevice = withDevice;
    }

    /**
     * The country is read from the default locale on each call, not from the cached facts, so a
     * locale change shows up in the next message.
     */
    public AppMetadata create(boolean withInstallTime, List<Long> ids) {
        app.core.AppMetadata facts = app.core.AppMetadata.getInstance();
        AppMetadata.Builder builder = AppMetadata.newBuilder();
        builder.setPackageName(facts.packageName);
        builder.setVersionCode(facts.versionCode);
        builder.setLanguage(facts.language);
        builder.setCountry(Locale.getDefault().getCountry());
        if (withDevice) {
            builder.setOsLevel(Build.VERSION.SDK_INT);
            // String.valueOf turns a null model into "null", so setModel, which throws on null,
            // never receives null.
            builder.setModel(String.valueOf(Build.MODEL));
        }
        // The null check is needed because setInstaller throws on null.
        if (enabled && facts.installer != null) {
            builder.setInstaller(facts.installer);
        }
        if (withInstallTime) {
            builder.setInstallTime(facts.firstInstallTime);
        }
        if (ids != null) {
            builder.addAllIds(ids);
        }
        return builder.build();
    }
}
