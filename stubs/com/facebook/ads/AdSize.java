// Stand-in for Facebook Audience Network's AdSize (com.facebook.ads.AdSize).
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    /** Height in dp; the width fills the parent. */
    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
