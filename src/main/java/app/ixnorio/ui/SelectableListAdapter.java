/*
 * Backs a single-choice text list: items holds the strings and selectedIndex marks the highlighted
 * row, which starts at 0. Callers change either field directly and then call notifyDataSetChanged,
 * as ItemClickListener does.
 */
package app.ixnorio.ui;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellanor.ixnorio.MainActivity;
import com.wellanor.ixnorio.R;

import java.util.Vector;

public final class SelectableListAdapter extends BaseAdapter {
    public final int defaultColor;
    public final LayoutInflater inflater;
    public final int selectedColor;
    public final Typeface typeface;
    public Vector<String> items;
    public int selectedIndex;

    public SelectableListAdapter(MainActivity activity, int selectedColor, int defaultColor) {
        items = new Vector<>();
        selectedIndex = 0;
        inflater = LayoutInflater.from(activity);
        typeface = TypefaceUtils.getChordTypeface(activity);
        this.selectedColor = selectedColor;
        this.defaultColor = defaultColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Vector.elementAt throws for a position outside items.
        return items.elementAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View reused, ViewGroup parent) {
        TextView textView = (TextView) reused;
        // The typeface is set only on newly inflated rows, and recycled rows keep it.
        if (textView == null) {
            textView = (TextView) inflater.inflate(R.layout.item_tv, parent, false);
            textView.setTypeface(typeface);
        }
        // Background and text are reset on every bind because a recycled row still carries the
        // previous row's colour and text.
        if (position == selectedIndex) {
            textView.setBackgroundColor(selectedColor);
        } else {
            textView.setBackgroundColor(defaultColor);
        }
        textView.setText(items.elementAt(position));
        return textView;
    }
}
