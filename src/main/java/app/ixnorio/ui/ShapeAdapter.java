/*
 * Backs the list of chord shapes, highlighting selectedPosition and showing an expand icon on the
 * selected row in portrait. There is no constructor, so the fields are assigned from outside, and
 * activity and shapes must be set before the list is drawn. On each bind, the expand icon gets a
 * new ZoomClickListener tied to that row's shape.
 */
package app.ixnorio.ui;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellanor.ixnorio.MainActivity;
import com.wellanor.ixnorio.R;

import java.util.Vector;

public final class ShapeAdapter extends BaseAdapter {
    public MainActivity activity;
    public int selectedPosition;
    public int selectedColor;
    public int defaultColor;
    public Vector<ShapeItem> shapes;

    public ShapeItem getSelectedShape() {
        try {
            // Vector.get throws ArrayIndexOutOfBoundsException out of range, so an empty list, or
            // a stale index such as 5 in a 3-item list, yields ShapeItem.EMPTY.
            return shapes.get(selectedPosition);
        } catch (ArrayIndexOutOfBoundsException e) {
            return ShapeItem.EMPTY;
        }
    }

    @Override
    public int getCount() {
        return shapes.size();
    }

    @Override
    public Object getItem(int position) {
        return shapes.elementAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.shape_item, parent, false);
        }
        ImageView expandIv = convertView.findViewById(R.id.expand_iv);
        if (position == selectedPosition) {
            convertView.setBackgroundColor(selectedColor);
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                expandIv.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows that are not selected hide the icon with INVISIBLE, which keeps its layout
            // space.
            convertView.setBackgroundColor(defaultColor);
            expandIv.setVisibility(View.INVISIBLE);
        }
        TextView titleTv = convertView.findViewById(R.id.title_tv);
        ShapeItem shapeItem = shapes.elementAt(position);
        titleTv.setText(shapeItem.label);
        titleTv.setTypeface(TypefaceUtils.getChordTypeface(activity));
        ImageView imageIv = convertView.findViewById(R.id.image_iv);
        imageIv.setImageResource(shapeItem.imageResId);
        // A fresh listener per bind stops a recycled row from zooming the shape it showed before.
        expandIv.setOnClickListener(new ZoomClickListener(this, shapeItem));
        return convertView;
    }
}
