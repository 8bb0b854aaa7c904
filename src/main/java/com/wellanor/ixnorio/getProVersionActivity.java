/*
 * Shows the pro upgrade screen. onCreate takes the buy button and pro status view from the
 * AdditionalFeatureItemView, wires the buy click, and builds a BillingHelper with an ActivityRef
 * and a ProUpdateTask for this activity before calling updateProUi. updateProUi shows either the
 * buy button or the status view from BillingHelper's static fields, and onDestroy shuts the helper
 * down.
 */
package com.wellanor.ixnorio;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import compat.CompatActivity;

import app.ixnorio.ui.BillingHelper;
import app.ixnorio.ui.BuyProClickListener;
import app.ixnorio.ui.ProUpdateTask;

import ref.ActivityRef;

import display.EdgeToEdgeHelper;

public class getProVersionActivity extends CompatActivity  {
    /**
     * Passed to ProUpdateTask as its starting state in onCreate.
     */
    public static final int INITIAL_STATE = 0;

    public TextView billButton;
    public View proStatusView;
    public BillingHelper billingHelper;

    public void closeGetPro_act(View view){
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_features);
        EdgeToEdgeHelper.enable(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdditionalFeatureItemView additionalFeatureItemView = findViewById(R.id.notations_upgrade_item);
        billButton = additionalFeatureItemView.getBill_button();
        proStatusView = additionalFeatureItemView.findViewById(R.id.pro_status);
        billButton.setOnClickListener(new BuyProClickListener(this));

        // The helper's fields are set here before updateProUi, and onDestroy later reads its
        // handler, pendingRequests and billingClient.
        billingHelper = new BillingHelper(this);
        billingHelper.activityRef = new ActivityRef(2, this);
        billingHelper.refreshTask = new ProUpdateTask(this, INITIAL_STATE);
        updateProUi();
    }

    @Override
    public final void onDestroy() {
        // Tear down the billing helper: stop pending work and close the connection
        // The flag is set before the queues are cleared. The null token removes every queued
        // callback and message from the handler, and super.onDestroy runs last.
        billingHelper.ended = true;
        billingHelper.handler.removeCallbacksAndMessages(null);
        billingHelper.pendingRequests.clear();
        billingHelper.billingClient.endConnection();
        super.onDestroy();
    }

    public final void updateProUi() {
        // Reads the static flag once, so both visibility calls and the price branch act on the
        // same value.
        final boolean unlockedSnapshot = BillingHelper.proUnlocked;

        billButton.setVisibility(unlockedSnapshot ? View.GONE : View.VISIBLE);
        proStatusView.setVisibility(unlockedSnapshot ? View.VISIBLE : View.GONE);

        if (!unlockedSnapshot) {
            Log.d("Tracing BillingHelper", "getNotations_upgrade_price() " + BillingHelper.notationsUpgradePrice);
            String price = BillingHelper.notationsUpgradePrice;
            // A null or empty price falls back to the label without a price.
            if (price == null || price.isEmpty()) {
                billButton.setText(getString(R.string.activate_pro_action));
            } else {
                billButton.setText(getString(R.string.activate_pro_with_price, price));
            }
        }
    }
}
