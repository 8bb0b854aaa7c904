/*
 * Shared launch helpers for the other tests, plus one test that starts MainActivity, prints the
 * first entries of its root, type and shape lists, and writes a PNG of the window under
 * target/screens. Native graphics mode makes drawing into a bitmap produce real pixels.
 */
package com.wellanor.ixnorio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start: runs MainActivity, prints what its three lists show, saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Starts MainActivity as the app does, with the placeholder sounds playable, and lets its search finish. */
    public static MainActivity startMain() throws Exception {
        // Each media source reports a 300 ms duration and no prepare delay, so MediaPlayer setup
        // succeeds for any sound resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        return activity;
    }

    /** Lets a submitted search finish and its results reach the lists. */
    public static void settle(MainActivity activity) throws Exception {
        // get() blocks until the pending search ends and rethrows its failure, and idling delivers
        // the posted results; three rounds let a search started by that work be awaited in the
        // next round.
        for (int i = 0; i < 3; i++) {
            if (activity.searchTask != null) activity.searchTask.get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void screenshot(View view, String name) throws Exception {
        // Forces an exact 1080 by 1920 layout that matches the bitmap, so the whole view fits the
        // picture.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so quality 100 has no effect; the directory path is relative to the
        // working directory.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        print("roots", activity.findViewById(R.id.rootList));
        print("types", activity.findViewById(R.id.typeList));
        print("shapes", activity.findViewById(R.id.shapeList));
        screenshot(activity.getWindow().getDecorView(), "main.png");
        System.out.println("screen: target/screens/main.png");
    }

    private static void print(String title, ListView list) {
        ListAdapter adapter = list.getAdapter();
        StringBuilder line = new StringBuilder(title + " (" + adapter.getCount() + "):");
        // At most 20 items are printed per list, while the header shows the full count.
        for (int i = 0; i < Math.min(adapter.getCount(), 20); i++) {
            Object item = adapter.getItem(i);
            String text = item instanceof app.ixnorio.ui.ShapeItem
                    ? ((app.ixnorio.ui.ShapeItem) item).label + " " + java.util.Arrays.toString(((app.ixnorio.ui.ShapeItem) item).notes)
                    : String.valueOf(item);
            // Type entries contain newlines, which become spaces so each list prints on one line.
            line.append(" [").append(text.replace('\n', ' ')).append(']');
        }
        System.out.println(line);
    }
}
