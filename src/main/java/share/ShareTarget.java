/*
 * The contract the chooser reads from each entry: a package and an optional class to launch, a
 * Priority, and a label and icon loaded through a Context.
 */
package share;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/** One app (or pseudo target) the share chooser offers; may be handed in as "display_items". */
public interface ShareTarget extends Serializable {
    enum Priority { FIRST, TOP, NORMAL }

    String packageName();

    /** null: any activity of the package that takes the intent. */
    String className();

    Priority priority();

    CharSequence label(Context context);

    Drawable icon(Context context);
}
