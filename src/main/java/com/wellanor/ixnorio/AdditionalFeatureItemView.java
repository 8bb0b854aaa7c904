/*
 * A vertical item whose first child is the buy button and whose second is a hidden row. That row
 * holds a "Pro activated" text and a button that opens NotationSettingsActivity. Other code is
 * expected to find the row by R.id.pro_status to show it, and to use getBill_button() for the
 * purchase click.
 */
package com.wellanor.ixnorio;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The Pro upgrade item: the buy button and, once Pro is active, the Pro status with the way to the notation settings. */
public class AdditionalFeatureItemView extends LinearLayout {
    private final Button billButton;

    public AdditionalFeatureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The buy button is added first and spans the full width.
        billButton = new Button(context);
        billButton.setText(R.string.activate_pro_action);
        addView(billButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout proStatus = new LinearLayout(context);
        proStatus.setId(R.id.pro_status);
        proStatus.setGravity(Gravity.CENTER_VERTICAL);
        // The row starts GONE, so it takes no space until Pro is shown.
        proStatus.setVisibility(GONE);
        TextView activated = new TextView(context);
        activated.setText(R.string.pro_activated);
        activated.setTextSize(18);
        // A width of 0 with weight 1 lets the text take all space left of the settings button.
        proStatus.addView(activated, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button settings = new Button(context);
        settings.setText(R.string.notation_settings);
        // The view's own context launches the activity.
        settings.setOnClickListener(v -> context.startActivity(new Intent(context, NotationSettingsActivity.class)));
        proStatus.addView(settings);
        addView(proStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The button is handed out as a TextView, which is enough for setting text and click
     * listeners.
     */
    public TextView getBill_button() {
        return billButton;
    }
}
