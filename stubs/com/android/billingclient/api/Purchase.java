// Stand-in for Play Billing's Purchase: a purchase record held as its JSON.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    public List<String> a() {
        return Collections.singletonList(c.optString("productId"));
    }

    // 1 = purchased, 2 = pending (JSON state 4).
    public int b() {
        return c.optInt("purchaseState", 0) == 4 ? 2 : 1;
    }
}
