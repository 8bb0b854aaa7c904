// Stand-in for androidx ContextCompat.checkSelfPermission.
package w;

import android.content.Context;
import android.os.Process;

public final class g {
    private g() {
    }

    public static int a(Context context, String permission) {
        if (permission == null) throw new NullPointerException("permission must be non-null");
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
