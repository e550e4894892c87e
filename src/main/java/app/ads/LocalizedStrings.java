/*
 * Reads a named string resource in a chosen language. It copies the app's configuration, sets the
 * locale on the copy and resolves the name through a context made from that copy.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.base.BaseApplication;

import java.util.Locale;

/** The SDK's own texts, string resources read in the language asked for. */
public final class LocalizedStrings {
    /** By the SDK's text number: 17 a banner's swapped-in text, 23 its card's button label, else "sdk_text_N". */
    public static String get(int id, String language) {
        // Example: id 17 reads "banner_alt_text", and id 5 reads "sdk_text_5".
        return get(id == 17 ? "banner_alt_text" : id == 23 ? "banner_card_label" : "sdk_text_" + id, language);
    }

    public static String get(String name, String language) {
        Context context = BaseApplication.context;
        // Copying the configuration first leaves the app's own resources in their current locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        Resources resources = context.createConfigurationContext(config).getResources();
        // A name with no such resource resolves to identifier 0, and getString then throws.
        return resources.getString(resources.getIdentifier(name, "string", context.getPackageName()));
    }
}
