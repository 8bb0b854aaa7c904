/*
 * Handles taps in two MainActivity lists, picked by mode. Mode 0 selects a root and starts a new
 * shape search. Every other mode selects a shape, shows it and plays it, and for non-Pro users
 * also counts picks toward an interstitial ad.
 */
package app.ixnorio.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.wellanor.ixnorio.MainActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final int mode;

    public ItemClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            default: {
                ShapeAdapter shapeAdapter = activity.shapeAdapter;
                shapeAdapter.selectedPosition = position;
                shapeAdapter.notifyDataSetChanged();
                activity.updateGuitarShape(activity.shapeAdapter.getSelectedShape());
                activity.play(null);
                if (!activity.isPro) {
                    activity.picksSinceAd++;
                    long now = System.currentTimeMillis();
                    // An ad is due only after at least 12 picks and 150000 ms since lastEventTime.
                    // For example, a 12th pick 160000 ms later shows or reloads an ad, while one
                    // 100000 ms later does not, and the count keeps growing until the interval has
                    // passed.
                    if (activity.picksSinceAd >= 12 && (now - activity.lastEventTime) >= 150000L) {
                        if (!activity.isPro) {
                            if (activity.interstitialAd != null) activity.interstitialAd.b(activity);
                            else {
                                Log.d("Tracing MainActivity", "Interstitial not ready. Reloading...");
                                activity.loadInterstitialAd();
                            }
                        }
                        // Both values reset whether the ad was shown or only reloaded, so the next
                        // attempt again needs 12 picks and the full interval.
                        activity.picksSinceAd = 0;
                        activity.lastEventTime = now;
                    }
                }
                break;
            }
            case 0: {
                SelectableListAdapter rootAdapter = activity.rootAdapter;
                rootAdapter.selectedIndex = position;
                rootAdapter.notifyDataSetChanged();
                activity.selectionStrings[0] = activity.rootAdapter.items.elementAt(position);
                // The query is the new root followed by selectionStrings[1], so C and m7 give Cm7.
                activity.runSearch(0, activity.selectionStrings[0] + activity.selectionStrings[1]);
                break;
            }
        }
    }
}
