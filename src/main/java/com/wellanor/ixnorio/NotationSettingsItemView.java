/*
 * Builds one settings row holding a title and a RadioGroup of text options. The constructor reads
 * the title from the view's XML attributes, inflates the row layout into itself, and fills the
 * group with buttons from createOption. Which buttons it adds depends on the first chord-title
 * string resource that NotationUtils.matches accepts for the title. The button added first is
 * checked when construction ends. getCheckedIndex turns the group's checked button back into its
 * position, so the order of the addView calls is the numbering callers see.
 */
package com.wellanor.ixnorio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixnorio.ui.NotationUtils;
import app.ixnorio.ui.StyleAttrs;
import app.ixnorio.ui.TypefaceUtils;

import widget.ThemedRadioButton;

import compat.ButtonTintHelper;

import content.ColorHelper;
import content.ColorListHelper;

/**
 * Each instance is one row. The inflated layout's views become children of this ConstraintLayout,
 * and the options go into the RadioGroup found inside that layout, not into this view directly.
 */
public class NotationSettingsItemView extends ConstraintLayout {
    /**
     * Assigned once in the constructor from R.id.radioGroup in the inflated layout. It is public
     * so outside code can read or listen to the group, and the order of its children is the index
     * scheme getCheckedIndex reports.
     */
    public final RadioGroup radioGroup;

    /**
     * LayoutInflater calls this two-argument constructor for views declared in XML, which is how
     * attrs carries the title. All setup runs here in a fixed order: read the title, inflate, look
     * up views, add options, then check the first option.
     */
    public NotationSettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of the array is the first attribute in StyleAttrs.notationItemAttrs. Passing 0 for
        // both the default style attribute and the default style resource means only the XML
        // attributes and the theme supply the value. getString returns null when the attribute is
        // not set, and then no options are added below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.notationItemAttrs, 0, 0);
        // Read before recycle, since a TypedArray must not be used once recycled; the local String
        // outlives the array.
        String title = a.getString(0);
        // Returns the array to the framework for reuse; nothing below touches a again.
        a.recycle();

        // With this as root, the two-argument inflate attaches the layout's views to this
        // ConstraintLayout. That is why the findViewById calls below can find title_tv and
        // radioGroup, and they must stay after this line or they would return null.
        LayoutInflater.from(context).inflate(R.layout.notation_settings_item, this);

        TextView tv = findViewById(R.id.title_tv);
        // The inflated layout must supply a RadioGroup with this id, because every addView below
        // and getCheckedIndex go through this field.
        this.radioGroup = findViewById(R.id.radioGroup);
        tv.setText(title);

        // This one wrap_content LayoutParams object is passed to every addView call below. Each
        // option is therefore sized to its own label, but never below the 48dp minimums set in
        // createOption.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each chord type gets its own set of notation symbols to choose from
        if (title != null) {
            // The checks run top to bottom and stop at the first title resource for which
            // NotationUtils.matches returns true, so each branch runs only when every earlier one
            // failed. Here three options go in at indexes 0, 1 and 2; with the R.string.triangle
            // button chosen, getCheckedIndex returns 1.
            if (NotationUtils.matches(context, title, R.string.major_triad)) {
                // In every branch the explicit index equals the number of buttons already added,
                // so the calls append in written order. Reordering these lines changes which index
                // each option reports, and the option added at index 0 is the one checked after
                // construction.
                radioGroup.addView(createOption(context, R.string.M), 0, params);
                radioGroup.addView(createOption(context, R.string.triangle), 1, params);
                radioGroup.addView(createOption(context, R.string.maj), 2, params);
            } else {
                // For R.string.minor_triad, three options at indexes 0 to 2; R.string.m is checked
                // by default, and choosing R.string.min makes getCheckedIndex return 2.
                if (NotationUtils.matches(context, title, R.string.minor_triad)) {
                    radioGroup.addView(createOption(context, R.string.m), 0, params);
                    radioGroup.addView(createOption(context, R.string.minus), 1, params);
                    radioGroup.addView(createOption(context, R.string.min), 2, params);
                } else {
                    // For R.string.augmented_triad, three options; R.string.plus is the default at
                    // index 0 and R.string.Msharp5 sits at index 2.
                    if (NotationUtils.matches(context, title, R.string.augmented_triad)) {
                        radioGroup.addView(createOption(context, R.string.plus), 0, params);
                        radioGroup.addView(createOption(context, R.string.aug), 1, params);
                        radioGroup.addView(createOption(context, R.string.Msharp5), 2, params);
                    } else {
                        // For R.string.diminished_triad, four options at indexes 0 to 3; choosing
                        // R.string.mo5, the last one, gives getCheckedIndex 3.
                        if (NotationUtils.matches(context, title, R.string.diminished_triad)) {
                            radioGroup.addView(createOption(context, R.string.dim), 0, params);
                            radioGroup.addView(createOption(context, R.string.o), 1, params);
                            radioGroup.addView(createOption(context, R.string.mb5), 2, params);
                            radioGroup.addView(createOption(context, R.string.mo5), 3, params);
                        } else {
                            // For R.string.seventh, only two options: R.string.seven at index 0,
                            // checked by default, and R.string.dom7 at index 1.
                            if (NotationUtils.matches(context, title, R.string.seventh)) {
                                radioGroup.addView(createOption(context, R.string.seven), 0, params);
                                radioGroup.addView(createOption(context, R.string.dom7), 1, params);
                            } else {
                                // For R.string.major_seventh, six options at indexes 0 to 5;
                                // R.string.maj7 is the default and R.string.hat yields index 5.
                                if (NotationUtils.matches(context, title, R.string.major_seventh)) {
                                    radioGroup.addView(createOption(context, R.string.maj7), 0, params);
                                    radioGroup.addView(createOption(context, R.string.M7), 1, params);
                                    radioGroup.addView(createOption(context, R.string.Ma7), 2, params);
                                    radioGroup.addView(createOption(context, R.string.j7), 3, params);
                                    radioGroup.addView(createOption(context, R.string.triangle7), 4, params);
                                    radioGroup.addView(createOption(context, R.string.hat), 5, params);
                                } else {
                                    // For R.string.minor_major_seventh, six options;
                                    // R.string.minmaj7 is the default, R.string.msharp7 reports 2,
                                    // and R.string.minushat reports 5.
                                    if (NotationUtils.matches(context, title, R.string.minor_major_seventh)) {
                                        radioGroup.addView(createOption(context, R.string.minmaj7), 0, params);
                                        radioGroup.addView(createOption(context, R.string.mM7), 1, params);
                                        radioGroup.addView(createOption(context, R.string.msharp7), 2, params);
                                        radioGroup.addView(createOption(context, R.string.minusM7), 3, params);
                                        radioGroup.addView(createOption(context, R.string.minushat7), 4, params);
                                        radioGroup.addView(createOption(context, R.string.minushat), 5, params);
                                    } else {
                                        // For R.string.minor_seventh, three options at indexes 0
                                        // to 2, with R.string.m7 checked by default.
                                        if (NotationUtils.matches(context, title, R.string.minor_seventh)) {
                                            radioGroup.addView(createOption(context, R.string.m7), 0, params);
                                            radioGroup.addView(createOption(context, R.string.minus7), 1, params);
                                            radioGroup.addView(createOption(context, R.string.min7), 2, params);
                                        } else {
                                            // For R.string.augmented_major_seventh, five options
                                            // at indexes 0 to 4; R.string.trianglesharp5 is last
                                            // and reports 4.
                                            if (NotationUtils.matches(context, title, R.string.augmented_major_seventh)) {
                                                radioGroup.addView(createOption(context, R.string.M7sharp5), 0, params);
                                                radioGroup.addView(createOption(context, R.string.augmaj7), 1, params);
                                                radioGroup.addView(createOption(context, R.string.plusM7), 2, params);
                                                radioGroup.addView(createOption(context, R.string.plushat), 3, params);
                                                radioGroup.addView(createOption(context, R.string.trianglesharp5), 4, params);
                                            } else {
                                                // For R.string.augmented_seventh, three options;
                                                // R.string.sevensharp5 is the default and
                                                // R.string.aug7 reports 2.
                                                if (NotationUtils.matches(context, title, R.string.augmented_seventh)) {
                                                    radioGroup.addView(createOption(context, R.string.sevensharp5), 0, params);
                                                    radioGroup.addView(createOption(context, R.string.plus7), 1, params);
                                                    radioGroup.addView(createOption(context, R.string.aug7), 2, params);
                                                } else {
                                                    // For R.string.half_diminished_seventh, seven
                                                    // options, the longest list in this chain, at
                                                    // indexes 0 to 6; R.string.phi is the default and
                                                    // R.string.minus7o5 reports 6.
                                                    if (NotationUtils.matches(context, title, R.string.half_diminished_seventh)) {
                                                        radioGroup.addView(createOption(context, R.string.phi), 0, params);
                                                        radioGroup.addView(createOption(context, R.string.phi7), 1, params);
                                                        radioGroup.addView(createOption(context, R.string.min7dim5), 2, params);
                                                        radioGroup.addView(createOption(context, R.string.m7b5), 3, params);
                                                        radioGroup.addView(createOption(context, R.string.m7o5), 4, params);
                                                        radioGroup.addView(createOption(context, R.string.minus7b5), 5, params);
                                                        radioGroup.addView(createOption(context, R.string.minus7o5), 6, params);
                                                    } else {
                                                        // For R.string.diminished_seventh, two options:
                                                        // R.string.dim7 at 0 and R.string.o7 at 1.
                                                        if (NotationUtils.matches(context, title, R.string.diminished_seventh)) {
                                                            radioGroup.addView(createOption(context, R.string.dim7), 0, params);
                                                            radioGroup.addView(createOption(context, R.string.o7), 1, params);
                                                        } else {
                                                            // For R.string.seventh_flat_five, two options:
                                                            // R.string.sevenb5 at 0, checked by default, and
                                                            // R.string.dom7dim5 at 1.
                                                            if (NotationUtils.matches(context, title, R.string.seventh_flat_five)) {
                                                                radioGroup.addView(createOption(context, R.string.sevenb5), 0, params);
                                                                radioGroup.addView(createOption(context, R.string.dom7dim5), 1, params);
                                                            } else {
                                                                // For R.string.major_ninth, three options;
                                                                // R.string.maj9 is the default and R.string.hat9
                                                                // reports 2.
                                                                if (NotationUtils.matches(context, title, R.string.major_ninth)) {
                                                                    radioGroup.addView(createOption(context, R.string.maj9), 0, params);
                                                                    radioGroup.addView(createOption(context, R.string.M9), 1, params);
                                                                    radioGroup.addView(createOption(context, R.string.hat9), 2, params);
                                                                } else {
                                                                    // For R.string.dominant_ninth, two options:
                                                                    // R.string.nine at 0 and R.string.dom9 at 1.
                                                                    if (NotationUtils.matches(context, title, R.string.dominant_ninth)) {
                                                                        radioGroup.addView(createOption(context, R.string.nine), 0, params);
                                                                        radioGroup.addView(createOption(context, R.string.dom9), 1, params);
                                                                    } else {
                                                                        // For R.string.minor_major_ninth, three options at 0
                                                                        // to 2, with R.string.minmaj9 first and checked by
                                                                        // default.
                                                                        if (NotationUtils.matches(context, title, R.string.minor_major_ninth)) {
                                                                            radioGroup.addView(createOption(context, R.string.minmaj9), 0, params);
                                                                            radioGroup.addView(createOption(context, R.string.mM9), 1, params);
                                                                            radioGroup.addView(createOption(context, R.string.minusM9), 2, params);
                                                                        } else {
                                                                            // For R.string.minor_dominant_ninth, three options;
                                                                            // R.string.m9 at 0, R.string.minus9 at 1,
                                                                            // R.string.min9 at 2.
                                                                            if (NotationUtils.matches(context, title, R.string.minor_dominant_ninth)) {
                                                                                radioGroup.addView(createOption(context, R.string.m9), 0, params);
                                                                                radioGroup.addView(createOption(context, R.string.minus9), 1, params);
                                                                                radioGroup.addView(createOption(context, R.string.min9), 2, params);
                                                                            } else {
                                                                                // For R.string.augmented_major_ninth, two options,
                                                                                // R.string.augmaj9 at 0 and R.string.plusM9 at 1.
                                                                                if (NotationUtils.matches(context, title, R.string.augmented_major_ninth)) {
                                                                                    radioGroup.addView(createOption(context, R.string.augmaj9), 0, params);
                                                                                    radioGroup.addView(createOption(context, R.string.plusM9), 1, params);
                                                                                } else {
                                                                                    // For R.string.augmented_dominant_ninth, three
                                                                                    // options; R.string.ninesharp5 is the default and
                                                                                    // R.string.aug9 reports 2.
                                                                                    if (NotationUtils.matches(context, title, R.string.augmented_dominant_ninth)) {
                                                                                        radioGroup.addView(createOption(context, R.string.ninesharp5), 0, params);
                                                                                        radioGroup.addView(createOption(context, R.string.plus9), 1, params);
                                                                                        radioGroup.addView(createOption(context, R.string.aug9), 2, params);
                                                                                    } else {
                                                                                        // For R.string.half_diminished_ninth, a single
                                                                                        // option. The group then holds one button, which the
                                                                                        // closing setChecked call checks, so getCheckedIndex
                                                                                        // returns 0 while it stays checked.
                                                                                        if (NotationUtils.matches(context, title, R.string.half_diminished_ninth)) {
                                                                                            radioGroup.addView(createOption(context, R.string.phi9), 0, params);
                                                                                        } else {
                                                                                            // For R.string.half_diminished_minor_ninth, again
                                                                                            // one option only, so index 0 is the only position
                                                                                            // getCheckedIndex can report for a checked button.
                                                                                            if (NotationUtils.matches(context, title, R.string.half_diminished_minor_ninth)) {
                                                                                                radioGroup.addView(createOption(context, R.string.phib9), 0, params);
                                                                                            } else {
                                                                                                // For R.string.diminished_ninth, two options:
                                                                                                // R.string.dim9 at 0 and R.string.o9 at 1.
                                                                                                if (NotationUtils.matches(context, title, R.string.diminished_ninth)) {
                                                                                                    radioGroup.addView(createOption(context, R.string.dim9), 0, params);
                                                                                                    radioGroup.addView(createOption(context, R.string.o9), 1, params);
                                                                                                } else {
                                                                                                    // For R.string.diminished_minor_ninth, two options;
                                                                                                    // here R.string.ob9 comes first, so it is the
                                                                                                    // default, and R.string.dimb9 reports 1.
                                                                                                    if (NotationUtils.matches(context, title, R.string.diminished_minor_ninth)) {
                                                                                                        radioGroup.addView(createOption(context, R.string.ob9), 0, params);
                                                                                                        radioGroup.addView(createOption(context, R.string.dimb9), 1, params);
                                                                                                    } else {
                                                                                                        // For R.string.dominant_eleventh, two options:
                                                                                                        // R.string.eleven at 0 and R.string.dom11 at 1.
                                                                                                        if (NotationUtils.matches(context, title, R.string.dominant_eleventh)) {
                                                                                                            radioGroup.addView(createOption(context, R.string.eleven), 0, params);
                                                                                                            radioGroup.addView(createOption(context, R.string.dom11), 1, params);
                                                                                                        } else {
                                                                                                            // For R.string.major_eleventh, two options;
                                                                                                            // R.string.M11 is added first and so is the default,
                                                                                                            // with R.string.maj11 at index 1.
                                                                                                            if (NotationUtils.matches(context, title, R.string.major_eleventh)) {
                                                                                                                radioGroup.addView(createOption(context, R.string.M11), 0, params);
                                                                                                                radioGroup.addView(createOption(context, R.string.maj11), 1, params);
                                                                                                            } else {
                                                                                                                // For R.string.minor_major_eleventh, three options;
                                                                                                                // R.string.minmaj11 is the default and
                                                                                                                // R.string.minusM11 reports 2.
                                                                                                                if (NotationUtils.matches(context, title, R.string.minor_major_eleventh)) {
                                                                                                                    radioGroup.addView(createOption(context, R.string.minmaj11), 0, params);
                                                                                                                    radioGroup.addView(createOption(context, R.string.mM11), 1, params);
                                                                                                                    radioGroup.addView(createOption(context, R.string.minusM11), 2, params);
                                                                                                                } else {
                                                                                                                    // For R.string.minor_eleventh, three options at 0 to
                                                                                                                    // 2, with R.string.m11 checked by default.
                                                                                                                    if (NotationUtils.matches(context, title, R.string.minor_eleventh)) {
                                                                                                                        radioGroup.addView(createOption(context, R.string.m11), 0, params);
                                                                                                                        radioGroup.addView(createOption(context, R.string.minus11), 1, params);
                                                                                                                        radioGroup.addView(createOption(context, R.string.min11), 2, params);
                                                                                                                    } else {
                                                                                                                        // For R.string.augmented_major_eleventh, two
                                                                                                                        // options; R.string.plusM11 comes first here and is
                                                                                                                        // the default, and R.string.augmaj11 reports 1.
                                                                                                                        if (NotationUtils.matches(context, title, R.string.augmented_major_eleventh)) {
                                                                                                                            radioGroup.addView(createOption(context, R.string.plusM11), 0, params);
                                                                                                                            radioGroup.addView(createOption(context, R.string.augmaj11), 1, params);
                                                                                                                        } else {
                                                                                                                            // For R.string.augmented_eleventh, three options;
                                                                                                                            // R.string.plus11 at 0, R.string.elevensharp5 at 1,
                                                                                                                            // R.string.aug11 at 2.
                                                                                                                            if (NotationUtils.matches(context, title, R.string.augmented_eleventh)) {
                                                                                                                                radioGroup.addView(createOption(context, R.string.plus11), 0, params);
                                                                                                                                radioGroup.addView(createOption(context, R.string.elevensharp5), 1, params);
                                                                                                                                radioGroup.addView(createOption(context, R.string.aug11), 2, params);
                                                                                                                            } else {
                                                                                                                                // For R.string.half_diminished_eleventh, a single
                                                                                                                                // option at index 0, always the checked one after
                                                                                                                                // construction.
                                                                                                                                if (NotationUtils.matches(context, title, R.string.half_diminished_eleventh)) {
                                                                                                                                    radioGroup.addView(createOption(context, R.string.phi11), 0, params);
                                                                                                                                } else {
                                                                                                                                    // For R.string.diminished_eleventh, two options;
                                                                                                                                    // R.string.o11 is first and default, and
                                                                                                                                    // R.string.dim11 reports 1.
                                                                                                                                    if (NotationUtils.matches(context, title, R.string.diminished_eleventh)) {
                                                                                                                                        radioGroup.addView(createOption(context, R.string.o11), 0, params);
                                                                                                                                        radioGroup.addView(createOption(context, R.string.dim11), 1, params);
                                                                                                                                    } else {
                                                                                                                                        // For R.string.major_thirteenth, three options;
                                                                                                                                        // R.string.M13 is the default, R.string.triangle13
                                                                                                                                        // reports 1, and R.string.maj13 reports 2.
                                                                                                                                        if (NotationUtils.matches(context, title, R.string.major_thirteenth)) {
                                                                                                                                            radioGroup.addView(createOption(context, R.string.M13), 0, params);
                                                                                                                                            radioGroup.addView(createOption(context, R.string.triangle13), 1, params);
                                                                                                                                            radioGroup.addView(createOption(context, R.string.maj13), 2, params);
                                                                                                                                        } else {
                                                                                                                                            // For R.string.dominant_thirteenth, two options:
                                                                                                                                            // R.string.thirteen at 0 and R.string.dom13 at 1.
                                                                                                                                            if (NotationUtils.matches(context, title, R.string.dominant_thirteenth)) {
                                                                                                                                                radioGroup.addView(createOption(context, R.string.thirteen), 0, params);
                                                                                                                                                radioGroup.addView(createOption(context, R.string.dom13), 1, params);
                                                                                                                                            } else {
                                                                                                                                                // For R.string.minor_major_thirteenth, three
                                                                                                                                                // options; R.string.mM13 is added first and so is
                                                                                                                                                // the default, and R.string.minmaj13 reports 2.
                                                                                                                                                if (NotationUtils.matches(context, title, R.string.minor_major_thirteenth)) {
                                                                                                                                                    radioGroup.addView(createOption(context, R.string.mM13), 0, params);
                                                                                                                                                    radioGroup.addView(createOption(context, R.string.minusM13), 1, params);
                                                                                                                                                    radioGroup.addView(createOption(context, R.string.minmaj13), 2, params);
                                                                                                                                                } else {
                                                                                                                                                    // For R.string.minor_dominant_thirteenth, three
                                                                                                                                                    // options at 0 to 2, with R.string.m13 checked by
                                                                                                                                                    // default.
                                                                                                                                                    if (NotationUtils.matches(context, title, R.string.minor_dominant_thirteenth)) {
                                                                                                                                                        radioGroup.addView(createOption(context, R.string.m13), 0, params);
                                                                                                                                                        radioGroup.addView(createOption(context, R.string.minus13), 1, params);
                                                                                                                                                        radioGroup.addView(createOption(context, R.string.min13), 2, params);
                                                                                                                                                    } else {
                                                                                                                                                        // For R.string.augmented_major_thirteenth, two
                                                                                                                                                        // options; R.string.plusM13 at 0 and
                                                                                                                                                        // R.string.augmaj13 at 1.
                                                                                                                                                        if (NotationUtils.matches(context, title, R.string.augmented_major_thirteenth)) {
                                                                                                                                                            radioGroup.addView(createOption(context, R.string.plusM13), 0, params);
                                                                                                                                                            radioGroup.addView(createOption(context, R.string.augmaj13), 1, params);
                                                                                                                                                        } else {
                                                                                                                                                            // For R.string.augmented_dominant_thirteenth, three
                                                                                                                                                            // options; R.string.plus13 is the default and
                                                                                                                                                            // R.string.aug13 reports 2.
                                                                                                                                                            if (NotationUtils.matches(context, title, R.string.augmented_dominant_thirteenth)) {
                                                                                                                                                                radioGroup.addView(createOption(context, R.string.plus13), 0, params);
                                                                                                                                                                radioGroup.addView(createOption(context, R.string.thirteensharp5), 1, params);
                                                                                                                                                                radioGroup.addView(createOption(context, R.string.aug13), 2, params);
                                                                                                                                                            } else {
                                                                                                                                                                // This is the last check in the chain. A title that
                                                                                                                                                                // fails it and every earlier check leaves the group
                                                                                                                                                                // with no options added here.
                                                                                                                                                                if (NotationUtils.matches(context, title, R.string.half_diminished_thirteenth)) {
                                                                                                                                                                    // For R.string.half_diminished_thirteenth, a single
                                                                                                                                                                    // option at index 0.
                                                                                                                                                                    radioGroup.addView(createOption(context, R.string.phi13), 0, params);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        ((RadioButton)this.radioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Returns a new button that is not yet in any parent; the constructor decides its position
     * through addView. Text and highlight color use R.color.colorAccent, and the button tint uses
     * the R.color.radiobuttoncolorlist state list, all through the helper classes, so every option
     * in every row is styled alike.
     */
    public final ThemedRadioButton createOption(Context context, int textId) {
        // No AttributeSet is passed, so the styling comes from the calls below plus whatever
        // ThemedRadioButton applies itself. The button also has no id of its own at this point.
        ThemedRadioButton button = new ThemedRadioButton(context, null);
        button.setTextColor(ColorHelper.getColor(context, R.color.colorAccent));
        button.setHighlightColor(ColorHelper.getColor(context, R.color.colorAccent));
        ButtonTintHelper.setTint(button, ColorListHelper.getColorStateList(context, R.color.radiobuttoncolorlist));
        // getText returns a CharSequence that keeps any styling spans in the string resource,
        // unlike getString, which returns a plain String.
        button.setText(getResources().getText(textId));
        // Every option label uses the typeface returned by TypefaceUtils.getChordTypeface for this
        // context.
        button.setTypeface(TypefaceUtils.getChordTypeface(context));
        // 48dp minimum touch target
        int dp48 = (int)(48 * context.getResources().getDisplayMetrics().density);
        // Height and width both get the minimum, so even a short label yields a target at least
        // dp48 pixels on each side.
        button.setMinHeight(dp48);
        button.setMinWidth(dp48);
        return button;
    }

    /**
     * Maps the group's checked id back to a position. getCheckedRadioButtonId gives the id,
     * findViewById on this row turns it into the button, and indexOfChild gives its place in the
     * group. With the R.string.major_triad list and R.string.maj checked, it returns 2. When
     * nothing is checked the id is -1, findViewById returns null for it, and indexOfChild(null)
     * yields -1.
     */
    public int getCheckedIndex() {
        // This lookup works because RadioGroup gives a generated id to each id-less RadioButton
        // child as it is added, and the buttons from createOption carry no id of their own.
        return radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId()));
    }
}
