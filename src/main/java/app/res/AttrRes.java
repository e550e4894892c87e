/*
 * Holds one integer constant per attribute name and no instance members. The values rise strictly
 * in declaration order, which follows the alphabetical order of the names.
 */
package app.res;

public final class AttrRes {

    /**
     * These static final fields have constant initializers, so they are compile-time constants
     * copied into any class that reads them. A changed value reaches that class only after it is
     * recompiled.
     */
    public static final int alpha = 2130837550;
    public static final int app_bitmap_icon = 2130837552;
    public static final int buttonSize = 2130837577;
    public static final int circleCrop = 2130837591;
    public static final int colorScheme = 2130837606;
    public static final int coordinatorLayoutStyle = 2130837628;
    public static final int font = 2130837662;
    /**
     * The values have gaps: 2130837663 lies unused between font and fontProviderAuthority, so a
     * neighbouring constant cannot be found by adding one.
     */
    public static final int fontProviderAuthority = 2130837664;
    public static final int fontProviderCerts = 2130837665;
    public static final int fontProviderFetchStrategy = 2130837666;
    public static final int fontProviderFetchTimeout = 2130837667;
    public static final int fontProviderPackage = 2130837668;
    public static final int fontProviderQuery = 2130837669;
    public static final int fontStyle = 2130837670;
    public static final int fontVariationSettings = 2130837671;
    public static final int fontWeight = 2130837672;
    public static final int imageAspectRatio = 2130837683;
    public static final int imageAspectRatioAdjust = 2130837684;
    public static final int keylines = 2130837690;
    public static final int layout_anchor = 2130837694;
    public static final int layout_anchorGravity = 2130837695;
    public static final int layout_behavior = 2130837696;
    public static final int layout_dodgeInsetEdges = 2130837697;
    public static final int layout_insetEdge = 2130837698;
    public static final int layout_keyline = 2130837699;
    public static final int notification_icon = 2130837726;
    public static final int scopeUris = 2130837749;
    public static final int statusBarBackground = 2130837770;
    public static final int ttcIndex = 2130837822;
}
