/*
 * Copies five R.string ids into static final fields that are set when the class loads. Each field
 * holds the same id as the R field it copies.
 */
package app.ids;

import app.res.R;

/** String ids the share chooser reads (the numbers aapt gives). */
public final class Strings {
    public static final int complete_action_using = R.string.complete_action_using;
    public static final int attribution1 = R.string.attribution1;
    public static final int attribution2 = R.string.attribution2;
    public static final int top_apps = R.string.top_apps;
    public static final int other_apps = R.string.other_apps;
}
