/*
 * An Rx consumer that refreshes MainActivity's now-playing display and its controls each time it
 * is notified, ignoring the emitted value.
 */
package app.listeners;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;

import io.reactivex.functions.Consumer;

public final class MainActivityPlaybackListener implements Consumer<Object> {
    public final MainActivity activity;

    public MainActivityPlaybackListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        MainActivity activity = this.activity;
        // When the current index is negative, neither update runs.
        if (CodePlayer.audioPlayer.getCurrentMediaItemIndex() >= 0) {
            // Any exception from updateNowPlaying is swallowed, so updateControls still runs after
            // a failed now-playing refresh.
            try {
                activity.updateNowPlaying();
            } catch (Exception ignored) {
            }
            // updateControls runs after the now-playing attempt, whether or not that attempt
            // threw.
            activity.updateControls();
        }
    }
}
