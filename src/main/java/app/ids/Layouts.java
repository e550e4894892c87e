/*
 * Copies two R.layout values into static final fields of this class.
 */
package app.ids;

import app.res.R;

/** Layout ids the share chooser inflates (the numbers aapt gives). */
public final class Layouts {
    public static final int share_activity = R.layout.share_activity;
    public static final int share_groupheader_item = R.layout.share_groupheader_item;
}
