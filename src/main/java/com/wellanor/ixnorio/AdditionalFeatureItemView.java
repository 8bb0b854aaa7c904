package com.wellanor.ixnorio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The Pro upgrade item: the buy button and, once Pro is active, the Pro status. */
public class AdditionalFeatureItemView extends LinearLayout {
    private final Button billButton;

    public AdditionalFeatureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        billButton = new Button(context);
        billButton.setText(R.string.activate_pro_action);
        addView(billButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView proStatus = new TextView(context);
        proStatus.setId(R.id.pro_status);
        proStatus.setText(R.string.pro_activated);
        proStatus.setTextSize(18);
        proStatus.setVisibility(GONE);
        addView(proStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getBill_button() {
        return billButton;
    }
}
