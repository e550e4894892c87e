// Stand-in for the Play billing library's SkuDetails (read from the store's JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() { return json.optString("productId"); }

    public String getTitle() { return json.optString("title"); }

    public String getDescription() { return json.optString("description"); }

    /**
     * Only four getters exist here; the library's SkuDetails also gives the type and price in
     * micros.
     */
    public String getPrice() { return json.optString("price"); }
}
