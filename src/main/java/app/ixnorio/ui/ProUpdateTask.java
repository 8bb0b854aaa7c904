/*
 * Refreshes the pro UI of a getProVersionActivity on its UI thread: action 0 first hops onto that
 * thread, and any other action does the refresh.
 */
package app.ixnorio.ui;

import com.wellanor.ixnorio.getProVersionActivity;

public final class ProUpdateTask implements Runnable {
   public final getProVersionActivity activity;
   public final int action;

   public ProUpdateTask(getProVersionActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            {
               // Reposts itself as an update on the UI thread.
               int initialState = getProVersionActivity.INITIAL_STATE;
               this.activity.runOnUiThread(new ProUpdateTask(this.activity, 1));
               break;
            }
         default:
            {
               int initialState = getProVersionActivity.INITIAL_STATE;
               // Skips the refresh once the activity is finishing or destroyed, so no views of a
               // dead activity are touched.
               if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                  this.activity.updateProUi();
               }
               break;
            }
      }
   }
}
