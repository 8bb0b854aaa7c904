// Stand-in for androidx.core's TypefaceCompatUtil: temp font files in the cache directory.
package fontfiles;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FontFileUtils {
    /** A new empty file in the cache directory, or null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        // Leaves the thread's StrictMode policy as it is, where the library's copy allows disk
        // writes for the duration.
        try {
            Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Log.e("FontFileUtils", "Error copying font file", e);
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream stream = resources.openRawResource(id)) {
            return copyStreamToFile(file, stream);
        } catch (IOException e) {
            return false;
        }
    }
}
