/*
 * Holds one checked choice for each of 38 chord item views, arranged in five drawers: triads,
 * sevenths, ninths, elevenths and thirteenths. The choices are kept in a private SharedPreferences
 * file whose name comes from a string resource. onCreate inflates the layout, copies the layout
 * state of every child of the root ConstraintLayout into constraintSet, and looks up the item
 * views and the four parts of each drawer. onResume loads each item's choice from the preferences,
 * and onPause writes all of them back in one chained pass. onClassifierClicked expands one drawer,
 * collapses the other four, and passes per-drawer values through constraintSet before calling it
 * with the root layout.
 */
package com.wellanor.ixnorio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ixnorio.ui.NotationUtils;

import compat.CompatActivity;

import java.util.HashMap;

import display.EdgeToEdgeHelper;

import drawer.ClassDrawer;

import r.c_2;
import r.d_2;
import r.e_2;

public class NotationSettingsActivity extends CompatActivity {
    /**
     * Root of the layout, assigned in onCreate. Its children are copied into constraintSet there,
     * and onClassifierClicked passes it to constraintSet.a after each click.
     */
    public ConstraintLayout constraintLayout;

    /**
     * Triad item views. Each holds a checked index that onPause saves and onResume restores, keyed
     * by the string resource that has the same name as the field.
     */
    public NotationSettingsItemView majorTriad;
    public NotationSettingsItemView minorTriad;
    public NotationSettingsItemView augmentedTriad;
    public NotationSettingsItemView diminishedTriad;
    /**
     * Groups the two columns, the divider and the classifier view of the triads drawer.
     * onClassifierClicked expands it for triads_class and collapses it for any of the other four
     * classifier ids.
     */
    public ClassDrawer triadsColumns;

    /**
     * Seventh item views, stored and restored in this order after the triads.
     */
    public NotationSettingsItemView seventh;
    public NotationSettingsItemView majorSeventh;
    public NotationSettingsItemView minorMajorSeventh;
    public NotationSettingsItemView minorSeventh;
    public NotationSettingsItemView augmentedMajorSeventh;
    public NotationSettingsItemView augmentedSeventh;
    public NotationSettingsItemView halfDiminishedSeventh;
    public NotationSettingsItemView diminishedSeventh;
    public NotationSettingsItemView seventhFlatFive;
    /**
     * Same four-part grouping for the sevenths drawer. ninthsColumns, eleventhsColumns and
     * thirteenthsColumns follow the same pattern.
     */
    public ClassDrawer seventhsColumns;

    public NotationSettingsItemView majorNinth;
    public NotationSettingsItemView dominantNinth;
    public NotationSettingsItemView minorMajorNinth;
    public NotationSettingsItemView minorDominantNinth;
    public NotationSettingsItemView augmentedMajorNinth;
    public NotationSettingsItemView augmentedDominantNinth;
    public NotationSettingsItemView halfDiminishedNinth;
    public NotationSettingsItemView halfDiminishedMinorNinth;
    public NotationSettingsItemView diminishedNinth;
    public NotationSettingsItemView diminishedMinorNinth;
    public ClassDrawer ninthsColumns;

    public NotationSettingsItemView dominantEleventh;
    public NotationSettingsItemView majorEleventh;
    public NotationSettingsItemView minorMajorEleventh;
    public NotationSettingsItemView minorEleventh;
    public NotationSettingsItemView augmentedMajorEleventh;
    public NotationSettingsItemView augmentedEleventh;
    public NotationSettingsItemView halfDiminishedEleventh;
    public NotationSettingsItemView diminishedEleventh;
    public ClassDrawer eleventhsColumns;

    public NotationSettingsItemView majorThirteenth;
    public NotationSettingsItemView dominantThirteenth;
    public NotationSettingsItemView minorMajorThirteenth;
    public NotationSettingsItemView minorDominantThirteenth;
    public NotationSettingsItemView augmentedMajorThirteenth;
    public NotationSettingsItemView augmentedDominantThirteenth;
    public NotationSettingsItemView halfDiminishedThirteenth;
    public ClassDrawer thirteenthsColumns;

    /**
     * A single instance shared by onCreate and onClassifierClicked. onCreate is the only place
     * that clears and refills its map a, so the copy of the children is taken once per activity
     * instance. Every later click calls f and a on this same object.
     */
    public final e_2 constraintSet = new e_2();

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, including the root
        // lookup that the copy loop depends on.
        setContentView(R.layout.activity_notation_settings);
        EdgeToEdgeHelper.enable(this);

        // The result is assigned to a ConstraintLayout field, so activity_settings must be a
        // ConstraintLayout in this layout, or the assignment fails with a ClassCastException.
        constraintLayout = findViewById(R.id.activity_settings);

        // Copy the current layout of every child into the constraint set
        int childCount = constraintLayout.getChildCount();
        // The map a is keyed by child view id. Clearing it first means the loop rebuilds every
        // entry from the current views instead of merging with older ones.
        HashMap constraints = constraintSet.a;
        constraints.clear();
        // Visits each direct child once, in layout order. Nested views inside a child are not
        // visited.
        for (int i = 0; i < childCount; i++) {
            View child = constraintLayout.getChildAt(i);
            // The cast assumes every direct child carries c_2 layout params. A child with any
            // other params type makes onCreate throw here.
            c_2 params = (c_2) child.getLayoutParams();
            int id = child.getId();
            // The id is the map key, so every direct child needs one. A child added without an id
            // throws here, and the activity fails to start.
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            // Entries are reused by id. If two children share an id, the later child's values
            // overwrite the earlier child's in the same entry.
            if (!constraints.containsKey(id)) {
                constraints.put(id, new d_2());
            }
            d_2 constraint = (d_2) constraints.get(id);
            constraint.d = id;
            constraint.h = params.d;
            constraint.i = params.e;
            constraint.j = params.f;
            constraint.k = params.g;
            constraint.l = params.h;
            constraint.m = params.i;
            constraint.n = params.j;
            constraint.o = params.k;
            constraint.p = params.l;
            constraint.q = params.p;
            constraint.r = params.q;
            constraint.s = params.r;
            constraint.t = params.s;
            constraint.u = params.z;
            constraint.v = params.A;
            constraint.w = params.B;
            constraint.x = params.m;
            constraint.y = params.n;
            constraint.z = params.o;
            constraint.A = params.P;
            constraint.B = params.Q;
            constraint.C = params.R;
            constraint.g = params.c;
            constraint.e = params.a;
            constraint.f = params.b;
            // b and c take the raw width and height, which may be pixel sizes or the negative
            // constants MATCH_PARENT (-1) and WRAP_CONTENT (-2).
            constraint.b = params.width;
            constraint.c = params.height;
            constraint.D = params.leftMargin;
            constraint.E = params.rightMargin;
            constraint.F = params.topMargin;
            constraint.G = params.bottomMargin;
            constraint.Q = params.E;
            constraint.R = params.D;
            constraint.T = params.G;
            constraint.S = params.F;
            constraint.i0 = params.T;
            constraint.j0 = params.H;
            constraint.k0 = params.I;
            constraint.h0 = params.S;
            constraint.l0 = params.L;
            constraint.m0 = params.M;
            constraint.n0 = params.J;
            constraint.o0 = params.K;
            constraint.p0 = params.N;
            constraint.q0 = params.O;
            constraint.H = params.getMarginEnd();
            constraint.I = params.getMarginStart();
            // J keeps the View visibility constant as is, for example 8 for GONE or 0 for VISIBLE.
            constraint.J = child.getVisibility();
            constraint.U = child.getAlpha();
            constraint.X = child.getRotation();
            constraint.Y = child.getRotationX();
            constraint.Z = child.getRotationY();
            constraint.a0 = child.getScaleX();
            constraint.b0 = child.getScaleY();
            // The pivot is copied only when at least one coordinate is nonzero. For a pivot of
            // exactly (0, 0), c0 and d0 keep whatever the entry already held, which for a new d_2
            // is its initial value.
            float pivotX = child.getPivotX();
            float pivotY = child.getPivotY();
            if (pivotX != 0.0 || pivotY != 0.0) {
                constraint.c0 = pivotX;
                constraint.d0 = pivotY;
            }
            constraint.e0 = child.getTranslationX();
            constraint.f0 = child.getTranslationY();
            constraint.g0 = child.getTranslationZ();
            // Elevation is read only when the entry's V is already true. Nothing in this method
            // sets V, so for a new entry the outcome depends on d_2's initial value.
            if (constraint.V) {
                constraint.W = child.getElevation();
            }
            // Barrier children also record their referenced view ids and their barrier type, plus
            // the value of barrier.x.m0. Other child types get no extra handling.
            if (child instanceof Barrier) {
                Barrier barrier = (Barrier) child;
                constraint.r0 = barrier.x.m0;
                constraint.u0 = barrier.getReferencedIds();
                constraint.s0 = barrier.getType();
            }
        }

        majorTriad = findViewById(R.id.major_triad);
        minorTriad = findViewById(R.id.minor_triad);
        augmentedTriad = findViewById(R.id.augmented_triad);
        diminishedTriad = findViewById(R.id.diminished_triad);
        // The drawer parts are looked up inside each drawer view. If a drawer id is absent from
        // the layout, findViewById returns null and the next call on it throws.
        View triadsDrawer = findViewById(R.id.triads_drawer);
        // ClassDrawer takes its arguments in the order column1, column2, divider, class. The same
        // order repeats for all five drawers. The class view ids here are the ids that
        // onClassifierClicked compares against.
        triadsColumns = new ClassDrawer(triadsDrawer.findViewById(R.id.triads_column1),
                triadsDrawer.findViewById(R.id.triads_column2),
                triadsDrawer.findViewById(R.id.triads_div),
                triadsDrawer.findViewById(R.id.triads_class));

        seventh = findViewById(R.id.seventh);
        majorSeventh = findViewById(R.id.major_seventh);
        minorMajorSeventh = findViewById(R.id.minor_major_seventh);
        minorSeventh = findViewById(R.id.minor_seventh);
        augmentedMajorSeventh = findViewById(R.id.augmented_major_seventh);
        augmentedSeventh = findViewById(R.id.augmented_seventh);
        halfDiminishedSeventh = findViewById(R.id.half_diminished_seventh);
        diminishedSeventh = findViewById(R.id.diminished_seventh);
        seventhFlatFive = findViewById(R.id.seventh_flat_five);
        View seventhsDrawer = findViewById(R.id.sevenths_drawer);
        seventhsColumns = new ClassDrawer(seventhsDrawer.findViewById(R.id.sevenths_column1),
                seventhsDrawer.findViewById(R.id.sevenths_column2),
                seventhsDrawer.findViewById(R.id.sevenths_div),
                seventhsDrawer.findViewById(R.id.sevenths_class));

        majorNinth = findViewById(R.id.major_ninth);
        dominantNinth = findViewById(R.id.dominant_ninth);
        minorMajorNinth = findViewById(R.id.minor_major_ninth);
        minorDominantNinth = findViewById(R.id.minor_dominant_ninth);
        augmentedMajorNinth = findViewById(R.id.augmented_major_ninth);
        augmentedDominantNinth = findViewById(R.id.augmented_dominant_ninth);
        halfDiminishedNinth = findViewById(R.id.half_diminished_ninth);
        halfDiminishedMinorNinth = findViewById(R.id.half_diminished_minor_ninth);
        diminishedNinth = findViewById(R.id.diminished_ninth);
        diminishedMinorNinth = findViewById(R.id.diminished_minor_ninth);
        View ninthsDrawer = findViewById(R.id.ninths_drawer);
        ninthsColumns = new ClassDrawer(ninthsDrawer.findViewById(R.id.ninths_column1),
                ninthsDrawer.findViewById(R.id.ninths_column2),
                ninthsDrawer.findViewById(R.id.ninths_div),
                ninthsDrawer.findViewById(R.id.ninths_class));

        dominantEleventh = findViewById(R.id.dominant_eleventh);
        majorEleventh = findViewById(R.id.major_eleventh);
        minorMajorEleventh = findViewById(R.id.minor_major_eleventh);
        minorEleventh = findViewById(R.id.minor_eleventh);
        augmentedMajorEleventh = findViewById(R.id.augmented_major_eleventh);
        augmentedEleventh = findViewById(R.id.augmented_eleventh);
        halfDiminishedEleventh = findViewById(R.id.half_diminished_eleventh);
        diminishedEleventh = findViewById(R.id.diminished_eleventh);
        View eleventhsDrawer = findViewById(R.id.elevenths_drawer);
        eleventhsColumns = new ClassDrawer(eleventhsDrawer.findViewById(R.id.elevenths_column1),
                eleventhsDrawer.findViewById(R.id.elevenths_column2),
                eleventhsDrawer.findViewById(R.id.elevenths_div),
                eleventhsDrawer.findViewById(R.id.elevenths_class));

        // The thirteenths group comes last in both the onPause chain and the onResume list, so any
        // new group must be linked in after it in both places.
        majorThirteenth = findViewById(R.id.major_thirteenth);
        dominantThirteenth = findViewById(R.id.dominant_thirteenth);
        minorMajorThirteenth = findViewById(R.id.minor_major_thirteenth);
        minorDominantThirteenth = findViewById(R.id.minor_dominant_thirteenth);
        augmentedMajorThirteenth = findViewById(R.id.augmented_major_thirteenth);
        augmentedDominantThirteenth = findViewById(R.id.augmented_dominant_thirteenth);
        halfDiminishedThirteenth = findViewById(R.id.half_diminished_thirteenth);
        View thirteenthsDrawer = findViewById(R.id.thirteenths_drawer);
        thirteenthsColumns = new ClassDrawer(thirteenthsDrawer.findViewById(R.id.thirteenths_column1),
                thirteenthsDrawer.findViewById(R.id.thirteenths_column2),
                thirteenthsDrawer.findViewById(R.id.thirteenths_div),
                thirteenthsDrawer.findViewById(R.id.thirteenths_class));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Opens the same private file that onResume reads. All edits are collected in this one
        // editor and written together by commit at the end.
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.notation_settings_sp), Context.MODE_PRIVATE).edit();
        // prefName starts as the first item's name and is carried through the chain. Each
        // saveChoice call receives the current prefName plus the resource id of the next item's
        // name, and its return value becomes the prefName for the following call.
        String prefName = getString(R.string.major_triad);
        // Each id argument names the next item in field order. For example, the majorTriad call
        // passes R.string.minor_triad and the minorTriad call passes R.string.augmented_triad.
        // Inserting or moving an item means changing the id in its predecessor's call as well as
        // adding its own call.
        prefName = NotationUtils.saveChoice(majorTriad, editor, prefName, this, R.string.minor_triad);
        prefName = NotationUtils.saveChoice(minorTriad, editor, prefName, this, R.string.augmented_triad);
        prefName = NotationUtils.saveChoice(augmentedTriad, editor, prefName, this, R.string.diminished_triad);
        prefName = NotationUtils.saveChoice(diminishedTriad, editor, prefName, this, R.string.seventh);
        prefName = NotationUtils.saveChoice(seventh, editor, prefName, this, R.string.major_seventh);
        prefName = NotationUtils.saveChoice(majorSeventh, editor, prefName, this, R.string.minor_major_seventh);
        prefName = NotationUtils.saveChoice(minorMajorSeventh, editor, prefName, this, R.string.minor_seventh);
        prefName = NotationUtils.saveChoice(minorSeventh, editor, prefName, this, R.string.augmented_major_seventh);
        prefName = NotationUtils.saveChoice(augmentedMajorSeventh, editor, prefName, this, R.string.augmented_seventh);
        prefName = NotationUtils.saveChoice(augmentedSeventh, editor, prefName, this, R.string.half_diminished_seventh);
        prefName = NotationUtils.saveChoice(halfDiminishedSeventh, editor, prefName, this, R.string.diminished_seventh);
        prefName = NotationUtils.saveChoice(diminishedSeventh, editor, prefName, this, R.string.seventh_flat_five);
        // The chain crosses group boundaries without a break: the last seventh item passes the
        // first ninth item's name.
        prefName = NotationUtils.saveChoice(seventhFlatFive, editor, prefName, this, R.string.major_ninth);
        prefName = NotationUtils.saveChoice(majorNinth, editor, prefName, this, R.string.dominant_ninth);
        prefName = NotationUtils.saveChoice(dominantNinth, editor, prefName, this, R.string.minor_major_ninth);
        prefName = NotationUtils.saveChoice(minorMajorNinth, editor, prefName, this, R.string.minor_dominant_ninth);
        prefName = NotationUtils.saveChoice(minorDominantNinth, editor, prefName, this, R.string.augmented_major_ninth);
        prefName = NotationUtils.saveChoice(augmentedMajorNinth, editor, prefName, this, R.string.augmented_dominant_ninth);
        prefName = NotationUtils.saveChoice(augmentedDominantNinth, editor, prefName, this, R.string.half_diminished_ninth);
        prefName = NotationUtils.saveChoice(halfDiminishedNinth, editor, prefName, this, R.string.half_diminished_minor_ninth);
        prefName = NotationUtils.saveChoice(halfDiminishedMinorNinth, editor, prefName, this, R.string.diminished_ninth);
        prefName = NotationUtils.saveChoice(diminishedNinth, editor, prefName, this, R.string.diminished_minor_ninth);
        prefName = NotationUtils.saveChoice(diminishedMinorNinth, editor, prefName, this, R.string.dominant_eleventh);
        prefName = NotationUtils.saveChoice(dominantEleventh, editor, prefName, this, R.string.major_eleventh);
        prefName = NotationUtils.saveChoice(majorEleventh, editor, prefName, this, R.string.minor_major_eleventh);
        prefName = NotationUtils.saveChoice(minorMajorEleventh, editor, prefName, this, R.string.minor_eleventh);
        prefName = NotationUtils.saveChoice(minorEleventh, editor, prefName, this, R.string.augmented_major_eleventh);
        prefName = NotationUtils.saveChoice(augmentedMajorEleventh, editor, prefName, this, R.string.augmented_eleventh);
        prefName = NotationUtils.saveChoice(augmentedEleventh, editor, prefName, this, R.string.half_diminished_eleventh);
        prefName = NotationUtils.saveChoice(halfDiminishedEleventh, editor, prefName, this, R.string.diminished_eleventh);
        prefName = NotationUtils.saveChoice(diminishedEleventh, editor, prefName, this, R.string.major_thirteenth);
        prefName = NotationUtils.saveChoice(majorThirteenth, editor, prefName, this, R.string.dominant_thirteenth);
        prefName = NotationUtils.saveChoice(dominantThirteenth, editor, prefName, this, R.string.minor_major_thirteenth);
        prefName = NotationUtils.saveChoice(minorMajorThirteenth, editor, prefName, this, R.string.minor_dominant_thirteenth);
        prefName = NotationUtils.saveChoice(minorDominantThirteenth, editor, prefName, this, R.string.augmented_major_thirteenth);
        prefName = NotationUtils.saveChoice(augmentedMajorThirteenth, editor, prefName, this, R.string.augmented_dominant_thirteenth);
        prefName = NotationUtils.saveChoice(augmentedDominantThirteenth, editor, prefName, this, R.string.half_diminished_thirteenth);
        // The last item has no successor to name, so its checked index is put directly under the
        // prefName returned by the previous call rather than through saveChoice.
        editor.putInt(prefName, halfDiminishedThirteenth.getCheckedIndex());
        // commit stores the whole batch synchronously before onPause returns, unlike apply, which
        // writes in the background.
        editor.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Uses the same file name resource and mode as onPause, so both methods work on one store.
        SharedPreferences sp = getSharedPreferences(getString(R.string.notation_settings_sp), Context.MODE_PRIVATE);
        // Each call pairs an item view with the string resource of its own name and passes 0 as
        // the fourth argument. No value is handed from one call to the next, unlike the saveChoice
        // chain, so these calls can be reordered freely.
        NotationUtils.restoreChoice(this, R.string.major_triad, sp, 0, majorTriad);
        NotationUtils.restoreChoice(this, R.string.minor_triad, sp, 0, minorTriad);
        NotationUtils.restoreChoice(this, R.string.augmented_triad, sp, 0, augmentedTriad);
        NotationUtils.restoreChoice(this, R.string.diminished_triad, sp, 0, diminishedTriad);
        NotationUtils.restoreChoice(this, R.string.seventh, sp, 0, seventh);
        NotationUtils.restoreChoice(this, R.string.major_seventh, sp, 0, majorSeventh);
        NotationUtils.restoreChoice(this, R.string.minor_major_seventh, sp, 0, minorMajorSeventh);
        NotationUtils.restoreChoice(this, R.string.minor_seventh, sp, 0, minorSeventh);
        NotationUtils.restoreChoice(this, R.string.augmented_major_seventh, sp, 0, augmentedMajorSeventh);
        NotationUtils.restoreChoice(this, R.string.augmented_seventh, sp, 0, augmentedSeventh);
        NotationUtils.restoreChoice(this, R.string.half_diminished_seventh, sp, 0, halfDiminishedSeventh);
        NotationUtils.restoreChoice(this, R.string.diminished_seventh, sp, 0, diminishedSeventh);
        NotationUtils.restoreChoice(this, R.string.seventh_flat_five, sp, 0, seventhFlatFive);
        NotationUtils.restoreChoice(this, R.string.major_ninth, sp, 0, majorNinth);
        NotationUtils.restoreChoice(this, R.string.dominant_ninth, sp, 0, dominantNinth);
        NotationUtils.restoreChoice(this, R.string.minor_major_ninth, sp, 0, minorMajorNinth);
        NotationUtils.restoreChoice(this, R.string.minor_dominant_ninth, sp, 0, minorDominantNinth);
        NotationUtils.restoreChoice(this, R.string.augmented_major_ninth, sp, 0, augmentedMajorNinth);
        NotationUtils.restoreChoice(this, R.string.augmented_dominant_ninth, sp, 0, augmentedDominantNinth);
        NotationUtils.restoreChoice(this, R.string.half_diminished_ninth, sp, 0, halfDiminishedNinth);
        NotationUtils.restoreChoice(this, R.string.half_diminished_minor_ninth, sp, 0, halfDiminishedMinorNinth);
        NotationUtils.restoreChoice(this, R.string.diminished_ninth, sp, 0, diminishedNinth);
        NotationUtils.restoreChoice(this, R.string.diminished_minor_ninth, sp, 0, diminishedMinorNinth);
        NotationUtils.restoreChoice(this, R.string.dominant_eleventh, sp, 0, dominantEleventh);
        NotationUtils.restoreChoice(this, R.string.major_eleventh, sp, 0, majorEleventh);
        NotationUtils.restoreChoice(this, R.string.minor_major_eleventh, sp, 0, minorMajorEleventh);
        NotationUtils.restoreChoice(this, R.string.minor_eleventh, sp, 0, minorEleventh);
        NotationUtils.restoreChoice(this, R.string.augmented_major_eleventh, sp, 0, augmentedMajorEleventh);
        NotationUtils.restoreChoice(this, R.string.augmented_eleventh, sp, 0, augmentedEleventh);
        NotationUtils.restoreChoice(this, R.string.half_diminished_eleventh, sp, 0, halfDiminishedEleventh);
        NotationUtils.restoreChoice(this, R.string.diminished_eleventh, sp, 0, diminishedEleventh);
        NotationUtils.restoreChoice(this, R.string.major_thirteenth, sp, 0, majorThirteenth);
        NotationUtils.restoreChoice(this, R.string.dominant_thirteenth, sp, 0, dominantThirteenth);
        NotationUtils.restoreChoice(this, R.string.minor_major_thirteenth, sp, 0, minorMajorThirteenth);
        NotationUtils.restoreChoice(this, R.string.minor_dominant_thirteenth, sp, 0, minorDominantThirteenth);
        NotationUtils.restoreChoice(this, R.string.augmented_major_thirteenth, sp, 0, augmentedMajorThirteenth);
        NotationUtils.restoreChoice(this, R.string.augmented_dominant_thirteenth, sp, 0, augmentedDominantThirteenth);
        NotationUtils.restoreChoice(this, R.string.half_diminished_thirteenth, sp, 0, halfDiminishedThirteenth);
    }

    /**
     * Compares the clicked view's id with the five *_class ids, which are the last views passed to
     * the ClassDrawer constructors in onCreate. The matching drawer is expanded and the other four
     * are collapsed. Then each drawer id goes to constraintSet.f, with 4.0F for the chosen drawer
     * and 1.0F for the rest. For example, a click on ninths_class gives ninths_drawer 4.0F and the
     * triads, sevenths, elevenths and thirteenths drawers 1.0F each.
     */
    public void onClassifierClicked(View classifierView){
        if(classifierView.getId() == R.id.triads_class){
            triadsColumns.expand();
            seventhsColumns.collapse();
            ninthsColumns.collapse();
            eleventhsColumns.collapse();
            thirteenthsColumns.collapse();
            // Every branch passes a value for all five drawer ids, not just the chosen one. A
            // drawer that got 4.0F from an earlier click is therefore passed 1.0F again here.
            constraintSet.f(R.id.triads_drawer, 4.0F);
            constraintSet.f(R.id.sevenths_drawer, 1.0F);
            constraintSet.f(R.id.ninths_drawer, 1.0F);
            constraintSet.f(R.id.elevenths_drawer, 1.0F);
            constraintSet.f(R.id.thirteenths_drawer, 1.0F);
        } else if(classifierView.getId() == R.id.sevenths_class) {
            triadsColumns.collapse();
            seventhsColumns.expand();
            ninthsColumns.collapse();
            eleventhsColumns.collapse();
            thirteenthsColumns.collapse();
            constraintSet.f(R.id.triads_drawer, 1.0F);
            constraintSet.f(R.id.sevenths_drawer, 4.0F);
            constraintSet.f(R.id.ninths_drawer, 1.0F);
            constraintSet.f(R.id.elevenths_drawer, 1.0F);
            constraintSet.f(R.id.thirteenths_drawer, 1.0F);
        } else if(classifierView.getId() == R.id.ninths_class) {
            triadsColumns.collapse();
            seventhsColumns.collapse();
            ninthsColumns.expand();
            eleventhsColumns.collapse();
            thirteenthsColumns.collapse();
            constraintSet.f(R.id.triads_drawer, 1.0F);
            constraintSet.f(R.id.sevenths_drawer, 1.0F);
            constraintSet.f(R.id.ninths_drawer, 4.0F);
            constraintSet.f(R.id.elevenths_drawer, 1.0F);
            constraintSet.f(R.id.thirteenths_drawer, 1.0F);
        } else if (classifierView.getId() == R.id.elevenths_class) {
            triadsColumns.collapse();
            seventhsColumns.collapse();
            ninthsColumns.collapse();
            eleventhsColumns.expand();
            thirteenthsColumns.collapse();
            constraintSet.f(R.id.triads_drawer, 1.0F);
            constraintSet.f(R.id.sevenths_drawer, 1.0F);
            constraintSet.f(R.id.ninths_drawer, 1.0F);
            constraintSet.f(R.id.elevenths_drawer, 4.0F);
            constraintSet.f(R.id.thirteenths_drawer, 1.0F);
        } else if (classifierView.getId() == R.id.thirteenths_class) {
            triadsColumns.collapse();
            seventhsColumns.collapse();
            ninthsColumns.collapse();
            eleventhsColumns.collapse();
            thirteenthsColumns.expand();
            constraintSet.f(R.id.triads_drawer, 1.0F);
            constraintSet.f(R.id.sevenths_drawer, 1.0F);
            constraintSet.f(R.id.ninths_drawer, 1.0F);
            constraintSet.f(R.id.elevenths_drawer, 1.0F);
            constraintSet.f(R.id.thirteenths_drawer, 4.0F);
        }

        // Runs after whichever branch matched, and also when the id matches none of the five. In
        // that case no drawer is expanded or collapsed, and constraintSet.a is still called with
        // the root layout and the values left from the previous click.
        constraintSet.a(constraintLayout);
        // Called with null after constraintSet.a has run, so the root layout holds no constraint
        // set object between clicks.
        constraintLayout.setConstraintSet(null);
    }
}
