package app.ixnorio.ui;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;

import com.wellanor.ixnorio.MainActivity;

import app.dispatch.TaskRunnable;

/* Looks up the activity's SearchableInfo off the UI thread and hands it to the activity on the UI thread. */
public final class SearchableInfoLoader implements Runnable {
    public final MainActivity activity;
    public final Context appContext;
    public final ComponentName componentName;

    /** kind: 1, the only task this runnable has. */
    public SearchableInfoLoader(MainActivity activity, Context appContext, ComponentName componentName, int kind) {
        this.activity = activity;
        this.appContext = appContext;
        this.componentName = componentName;
    }

    @Override
    public void run() {
        SearchManager searchManager = (SearchManager) appContext.getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo info = searchManager == null ? null : searchManager.getSearchableInfo(componentName);
        activity.runOnUiThread(new TaskRunnable(activity, 4, info));
    }
}
