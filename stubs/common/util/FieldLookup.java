// Stand-in for Drive's metadata field registry: finds the one field a MetadataBundle holds.
package common.util;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import drive.metadata.Field2;

import java.util.HashMap;
import java.util.Map;

public final class FieldLookup {
    public static final Map<String, Field2<?>> FIELDS = new HashMap<>();

    public static Field2<?> getField(MetadataBundle bundle) {
        if (bundle.a.size() != 1) throw new IllegalArgumentException("bundle should have exactly 1 populated field");
        return FIELDS.get(bundle.a.keySet().iterator().next());
    }
}
