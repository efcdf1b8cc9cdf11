/*
 * An Rx consumer that refreshes SongListActivity's mini player each time it is notified, ignoring
 * the emitted value.
 */
package app.listeners;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import io.reactivex.functions.Consumer;

public final class SongListPlaybackListener implements Consumer<Object> {
    public final SongListActivity activity;

    public SongListPlaybackListener(final SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        SongListActivity activity = this.activity;
        // When getCurrentMediaItemIndex() is negative, the mini player is not refreshed.
        if (CodePlayer.audioPlayer.getCurrentMediaItemIndex() >= 0) {
            // Any exception from updateMiniPlayer is swallowed, so a failed refresh leaves the
            // mini player as it was and does not reach the stream as an error.
            try {
                activity.updateMiniPlayer();
            } catch (Exception ignored) {
            }
        }
    }
}
