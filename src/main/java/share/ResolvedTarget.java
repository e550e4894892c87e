/*
 * Adapts a PackageManager ResolveInfo to ShareTarget. The package and class come from its
 * activityInfo, and priority is always NORMAL. The label and icon are loaded through the given
 * context's PackageManager on every call, so nothing is cached here.
 */
package share;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** An installed activity that takes the share intent. */
public class ResolvedTarget implements ShareTarget {
    /**
     * transient keeps info out of Java serialization, so a copy read back has info null; only
     * instances built from a ResolveInfo can answer these methods.
     */
    public final transient ResolveInfo info;

    public ResolvedTarget(ResolveInfo info) {
        this.info = info;
    }

    @Override
    public String packageName() {
        return info.activityInfo.packageName;
    }

    @Override
    public String className() {
        return info.activityInfo.name;
    }

    @Override
    public Priority priority() {
        return Priority.NORMAL;
    }

    @Override
    public CharSequence label(Context context) {
        return info.loadLabel(context.getPackageManager());
    }

    @Override
    public Drawable icon(Context context) {
        return info.loadIcon(context.getPackageManager());
    }
}
