/*
 * Opens a zoomed view of one chord shape when its expand icon is tapped, in portrait only. While
 * the feature is locked, a toast is shown instead. A tap while a fragment already fills R.id.frame
 * does nothing, so zoom views never stack.
 */
package app.ixnorio.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.wellanor.ixnorio.MainActivity;
import com.wellanor.ixnorio.R;

public final class ZoomClickListener implements View.OnClickListener {
    public final ShapeAdapter adapter;
    public final ShapeItem shape;

    public ZoomClickListener(ShapeAdapter adapter, ShapeItem shape) {
        this.adapter = adapter;
        this.shape = shape;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        Context context = adapter.activity;
        if (!FeatureAccess.zoomUnlocked) {
            Toast.makeText(context, context.getString(R.string.locked_feature_zoom), Toast.LENGTH_LONG).show();
            return;
        }
        Fragment existing = MainActivity.fragmentManager.findFragmentById(R.id.frame);
        if (existing != null) {
            return;
        }
        // The bundle carries the shape's image id, label and note array under ImageResource, Text
        // and Notes.
        Bundle args = new Bundle();
        args.putInt("ImageResource", shape.imageResId);
        args.putString("Text", shape.label);
        args.putIntArray("Notes", shape.notes);
        Fragment fragment = new ZoomFragment(0);
        fragment.setArguments(args);
        FragmentTransaction transaction = MainActivity.fragmentManager.beginTransaction();
        // The back-stack entry named ZOOM lets the back key remove the fragment again.
        transaction.addToBackStack("ZOOM");
        transaction.add(R.id.frame, fragment);
        transaction.commit();
    }
}
