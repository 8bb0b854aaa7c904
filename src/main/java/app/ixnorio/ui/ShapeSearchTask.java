/*
 * Searches chord shapes for a query string and hands the results to the UI thread. The query is
 * normalised into a root, an optional sharp or flat, and the first alias of a matching
 * ChordQuality. MainActivity's find methods then return a match count, getShapeConstructor
 * supplies each match's string, and each string becomes a cached ShapeItem. The ShapeListUpdater
 * posted at the end carries requestId so that older searches can be discarded.
 */
package app.ixnorio.ui;

import android.content.Context;

import com.wellanor.ixnorio.MainActivity;

import java.util.Vector;

public final class ShapeSearchTask implements Runnable {
    public final MainActivity activity;
    public final Context context;
    public final String query;
    public final int requestId;
    public final int selectedPosition;

    public ShapeSearchTask(MainActivity activity, Context context, String query, int requestId, int selectedPosition) {
        this.activity = activity;
        this.context = context;
        this.query = query;
        this.requestId = requestId;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void run() {
        // An empty query searches for everything through "*".
        String pattern = query.isEmpty() ? "*" : query;
        String root = pattern.substring(0, 1);
        String suffix = "";
        if (pattern.length() >= 2) {
            String modifier = pattern.substring(1, 2);
            if (modifier.equals("#") || modifier.equals("b")) {
                root += modifier;
            }
            // For C#m7 the root is C# and the token is m7; for Cm7 the root is C and the token is
            // m7.
            String token = pattern.substring(root.length());
            ChordQuality[] qualities = ChordQuality.values();
            int qualityCount = qualities.length;
            int index = 0;
            while (true) {
                if (index < qualityCount) {
                    ChordQuality quality = qualities[index];
                    boolean found = false;
                    int aliasIndex = 0;
                    while (true) {
                        if (aliasIndex >= quality.aliases.size()) {
                            break;
                        }
                        // A token that matches any alias of a quality is replaced by that
                        // quality's first alias. An unknown token leaves suffix empty, so Cxyz
                        // searches for just C.
                        if (quality.aliases.get(aliasIndex).equals(token)) {
                            suffix = (String) quality.aliases.get(0);
                            found = true;
                            break;
                        }
                        aliasIndex++;
                    }
                    if (found) {
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
        }

        String normalizedQuery = root + suffix;
        int resultCount;
        // A leading * calls findShapesEndingWith and, if it finds nothing, findShapesContaining.
        // Any other query tries findShapesExactMatch first and then findShapesStartingWith.
        if (normalizedQuery.length() == 0 || "*".equals(normalizedQuery)) {
            resultCount = activity.findAllShapes();
        } else if ('*' == normalizedQuery.charAt(0)) {
            resultCount = activity.findShapesEndingWith(normalizedQuery.substring(1));
            if (resultCount == 0) {
                resultCount = activity.findShapesContaining(normalizedQuery.substring(1));
            }
        } else {
            resultCount = activity.findShapesExactMatch(normalizedQuery);
            if (resultCount == 0) {
                resultCount = activity.findShapesStartingWith(normalizedQuery);
            }
        }

        Vector<ShapeItem> shapes = new Vector<ShapeItem>(resultCount);
        for (int i = 0; i < resultCount && !Thread.currentThread().isInterrupted(); i++) {
            ShapeItem item = ShapeItem.EMPTY;
            // i runs from 0 up to, but not including, the count the find call returned. A null or
            // empty string becomes ShapeItem.EMPTY.
            String itemString = activity.getShapeConstructor(i);
            if (itemString != null && !itemString.isEmpty()) {
                ShapeItem cachedItem = ShapeItem.shapeCache.get(itemString);
                if (cachedItem == null) {
                    cachedItem = new ShapeItem(context, itemString);
                    // putIfAbsent keeps whichever item another thread cached first.
                    ShapeItem previous = ShapeItem.shapeCache.putIfAbsent(itemString, cachedItem);
                    if (previous != null) {
                        cachedItem = previous;
                    }
                }
                item = cachedItem;
            }
            shapes.add(item);
        }

        // An interrupted search posts nothing and leaves the list as it was.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        activity.runOnUiThread(new ShapeListUpdater(activity, requestId, selectedPosition, shapes));
    }
}
