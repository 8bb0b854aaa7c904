/*
 * Holds one chord shape: a label, a drawable id and six note values parsed from a comma-separated
 * string. Drawable ids and built items are cached in shared concurrent maps, and EMPTY is the
 * fallback shape.
 */
package app.ixnorio.ui;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class ShapeItem {
    public static final ShapeItem EMPTY = new ShapeItem(new int[]{0, 0, 0, 0, 0, 0});
    public static final ConcurrentHashMap<String, Integer> drawableIdCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ShapeItem> shapeCache = new ConcurrentHashMap<>();
    public final int imageResId;
    public final String label;
    public final int[] notes;

    /**
     * Builds a placeholder with label E, a transparent image and the given notes. EMPTY uses all
     * zeros.
     */
    public ShapeItem(int[] notes) {
        this.label = "E";
        this.imageResId = android.R.color.transparent;
        this.notes = notes;
    }

    public ShapeItem(Context context, String itemString) {
        // Expects label,imageName,n1..n6, as in Am,am_shape,0,0,2,2,1,0. Missing parts leave an
        // empty label, an image id of 0, or notes of 0.
        String[] parts = itemString.split(",");
        this.label = parts.length > 0 ? parts[0] : "";
        String imageName = parts.length > 1 ? parts[1] : "";
        Integer resId = drawableIdCache.get(imageName);
        if (resId == null && !imageName.isEmpty()) {
            // getIdentifier gives 0 for an unknown name, and that 0 is cached as well. If two
            // threads race, putIfAbsent keeps the first id.
            int id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            Integer previous = drawableIdCache.putIfAbsent(imageName, id);
            resId = previous != null ? previous : id;
        }
        imageResId = resId != null ? resId : 0;
        int[] result = new int[6];
        // Parts after the eighth are ignored, and a part that is not a number becomes 0.
        for (int i = 0; i < 6 && i + 2 < parts.length; i++) {
            try {
                result[i] = Integer.parseInt(parts[i + 2]);
            } catch (NumberFormatException e) {
                result[i] = 0;
            }
        }
        this.notes = result;
    }
}
