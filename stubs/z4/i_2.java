// Stand-in for Play services Tasks' TaskExecutors: a is the main-thread executor.
package z4;

import android.os.Looper;

import d4.l_2;

public final class i_2 {
    private i_2() {
    }

    public static final l_2 a = new l_2(Looper.getMainLooper());
}
