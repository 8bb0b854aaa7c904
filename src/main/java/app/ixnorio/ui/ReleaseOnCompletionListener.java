/*
 * Releases each MediaPlayer as soon as its playback completes, so that player is not played again.
 */
package app.ixnorio.ui;

import android.media.MediaPlayer;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
