// Stand-in for Play Billing's com.android.billingclient.api.Purchase (see PlayStoreStandIn): one
// purchase of the device's account, read from its JSON (keys productIds, purchaseToken,
// purchaseTime, purchaseState, acknowledged).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the purchase JSON without the signature that Play Billing's Purchase constructor also
 * takes, so equality here rests on the JSON alone; PurchaseState lacks the library's PENDING
 * value.
 */
public class Purchase {
    /** What a purchase stands at. */
    public static final class PurchaseState {
        private PurchaseState() {}

        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
    }

    private final String originalJson;
    private final List<String> products;
    private final String purchaseToken;
    private final long purchaseTime;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        this.originalJson = jsonPurchaseInfo;
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) for (int i = 0; i < array.length(); i++) ids.add(array.getString(i));
        this.products = Collections.unmodifiableList(ids);
        this.purchaseToken = json.optString("purchaseToken", "");
        this.purchaseTime = json.optLong("purchaseTime", 0L);
        this.purchaseState = json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public List<String> getProducts() { return products; }

    public String getPurchaseToken() { return purchaseToken; }

    public long getPurchaseTime() { return purchaseTime; }

    public int getPurchaseState() { return purchaseState; }

    public boolean isAcknowledged() { return acknowledged; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Purchase && ((Purchase) o).originalJson.equals(originalJson);
    }

    @Override
    public int hashCode() { return originalJson.hashCode(); }
}
