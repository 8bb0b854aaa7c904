/*
 * Builds and fills an alert dialog's views from fields set beforehand. The constructor reads
 * layout ids and the centre-buttons flag from the alertDialogStyle attributes. It also gives a
 * DialogButtonHandler a weak reference to the dialog and requests a window without a title.
 * Callers then assign title, icon, message, customView or listView with adapter, and the negative
 * button text, and call installContent, which binds those values once. Negative button clicks go
 * through buttonClickHandler, a ViewClickHandler of kind 0, which reads buttonNegative,
 * buttonNegativeMessage and handler back from this controller.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.wellanor.ixnorio.R;

import styles.Styleable;

import java.lang.ref.WeakReference;

public final class AlertController {
    public CharSequence title;
    public AlertController$RecycleListView listView;
    public Button buttonPositive;
    public Button buttonNegative;
    public CharSequence buttonNegativeText;
    public Message buttonNegativeMessage;
    public Button buttonNeutral;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public CharSequence message;
    public View customView;
    public ListAdapter adapter;
    /**
     * Row to check and scroll to when the list is shown; -1 means none, and any value of -1 or
     * lower skips the check.
     */
    public int checkedItem = -1;
    public final ViewClickHandler buttonClickHandler = new ViewClickHandler(0, this);
    public final Context context;
    public final AppAlertDialog dialogInterface;
    public final Window window;
    public final DialogButtonHandler handler;
    public final int dialogLayoutId;
    public final int listLayoutId;
    public final int buttonPanelLayoutId;
    public final int customViewLayoutId;
    public final boolean centerButtons;

    public AlertController(Context context, AppAlertDialog dialog, Window window) {
        this.context = context;
        this.dialogInterface = dialog;
        this.window = window;
        this.handler = new DialogButtonHandler();
        // The handler reaches the dialog only through a weak reference, so a pending message does
        // not keep the dialog reachable on its own.
        this.handler.dialog = new WeakReference<>(dialog);
        // Attribute values are read by index within Styleable.ALERT_DIALOG, and the TypedArray is
        // recycled once all reads are done.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, Styleable.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.dialogLayoutId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayoutId = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.buttonPanelLayoutId = obtainStyledAttributes.getResourceId(7, 0);
        this.customViewLayoutId = obtainStyledAttributes.getResourceId(3, 0);
        this.centerButtons = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();
        // Window features must be requested before content is set, so this runs here rather than
        // in installContent, which calls setContentView.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /* Inflates the dialog layout and binds title, icon, message, list or custom view, and the negative button. */
    public void installContent() {
        // Each view looked up below must exist in the dialogLayoutId layout, because the results
        // are used without null checks.
        dialogInterface.setContentView(dialogLayoutId);
        titleView = window.findViewById(R.id.alert_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        iconView = window.findViewById(R.id.alert_icon);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        messageView = window.findViewById(R.id.alert_message);
        // The text is set even when the message is null; hiding the scroll container hides the
        // message view with it.
        messageView.setText(message);
        scrollView = window.findViewById(R.id.alert_scroll);
        scrollView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // A custom view takes the place of the list panel.
        ViewStub customStub = window.findViewById(R.id.alert_custom);
        customStub.setLayoutResource(customViewLayoutId);
        // With a custom view, the alert_custom stub is inflated from customViewLayoutId and
        // alert_content is removed from its parent. Without one, the first argument is null and
        // alert_content itself becomes the container.
        ViewGroup content = resolveViewGroup(customView != null ? customStub : null, window.findViewById(R.id.alert_content));
        if (customView != null) {
            content.addView(customView);
        } else if (listView != null) {
            listView.setAdapter(adapter);
            // For example, checkedItem 3 marks row 3 as checked and scrolls it into view.
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            content.addView(listView);
        }
        // The button panel is inflated only when negative text is set, and the negative button is
        // the only one this method wires.
        if (buttonNegativeText != null) {
            ViewStub buttonStub = window.findViewById(R.id.alert_buttons);
            buttonStub.setLayoutResource(buttonPanelLayoutId);
            // A null fallback makes resolveViewGroup simply inflate the stub and return it.
            LinearLayout buttonPanel = (LinearLayout) resolveViewGroup(buttonStub, null);
            // centerButtons defaults to true when the style leaves it unset.
            buttonPanel.setGravity(centerButtons ? Gravity.CENTER : Gravity.END);
            buttonNegative = buttonPanel.findViewById(R.id.alert_negative);
            buttonNegative.setText(buttonNegativeText);
            buttonNegative.setOnClickListener(buttonClickHandler);
        }
    }

    /* Returns the preferred view as a ViewGroup, inflating stubs; a replaced fallback view is detached from its parent. */
    public static ViewGroup resolveViewGroup(View view, View view2) {
        if (view != null) {
            if (view2 != null) {
                ViewParent parent = view2.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                }
            }
            if (view instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) view).inflate();
            }
            return (ViewGroup) view;
        }
        // With no preferred view, the fallback is returned, inflated first if it is a stub; a null
        // fallback gives null.
        if (view2 instanceof ViewStub) {
            view2 = ((ViewStub) view2).inflate();
        }
        return (ViewGroup) view2;
    }
}
