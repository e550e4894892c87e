// Stand-in for the Play billing library's fixed billing results (short name).
package h.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;

public final class w {
    public static final BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
    public static final BillingResult canceled = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
    public static final BillingResult f = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid SKU type.");
    public static final BillingResult error = new BillingResult(6, "Request could not be run.");
    public static final BillingResult notOwned = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    public static final BillingResult l = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    public static final BillingResult timeout = new BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout.");
}
