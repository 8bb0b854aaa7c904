package styles;

import com.wellanor.ixnorio.R;

public final class Styleable {
    /* Read by index in AlertController, in ascending id order. */
    public static final int[] ALERT_DIALOG = {
            R.attr.alertLayout, R.attr.alertButtonIconDimen, R.attr.alertButtonPanelSideLayout,
            R.attr.alertCustomLayout, R.attr.alertListLayout, R.attr.alertMultiChoiceItemLayout,
            R.attr.alertCenterButtons, R.attr.alertButtonPanelLayout};
}
