// Stand-in for the Play billing library's ConsumeParams (a: purchase token, b: developer payload).
package com.android.billingclient.api;

public class ConsumeParams {
    public String a;
    public String b;

    public ConsumeParams(Object unused) {
    }
}
