// Stand-in for Play services' CommonStatusCodes.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int INTERRUPTED = 14;
    public static final int CANCELED = 16;
}
