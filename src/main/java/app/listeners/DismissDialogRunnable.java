/*
 * A Runnable that dismisses the volumePopup of the MainActivity it was built with each time it is
 * run, wherever a Runnable is accepted.
 */
package app.listeners;

import com.melvodor.musicplayer.MainActivity;

public final class DismissDialogRunnable implements Runnable {
    public final MainActivity activity;

    public DismissDialogRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.volumePopup.dismiss();
    }
}
