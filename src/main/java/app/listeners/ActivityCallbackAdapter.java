/*
 * Implements MainActivity.ProgressUpdater.ProgressHost by storing the activity it is given; it
 * adds no methods of its own.
 */
package app.listeners;

import com.melvodor.musicplayer.MainActivity;

public final class ActivityCallbackAdapter implements MainActivity.ProgressUpdater.ProgressHost {
    public final MainActivity activity;

    public ActivityCallbackAdapter(final MainActivity activity) {
        this.activity = activity;
    }
}
