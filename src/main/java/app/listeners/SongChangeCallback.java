/*
 * An Rx consumer tied to a PlaybackTracker for one song id. When notified, it compares that id
 * with the player's current media id and, on a mismatch, clears the tracker's handler.
 */
package app.listeners;

import com.melvodor.musicplayer.CodePlayer;

import io.reactivex.functions.Consumer;

public final class SongChangeCallback implements Consumer<Boolean> {
    public final CodePlayer.PlaybackTracker owner;
    public final String songId;

    public SongChangeCallback(final CodePlayer.PlaybackTracker owner, final String songId) {
        this.owner = owner;
        this.songId = songId;
    }

    @Override
    public final void accept(Boolean value) {
        // Drop the tracker's pending callbacks once another song is the current one.
        if (CodePlayer.audioPlayer.getCurrentMediaItem() != null && !songId.equals(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId)) {
            // Passing null to removeCallbacksAndMessages removes every pending callback and
            // message on that handler, not just one.
            owner.handler.removeCallbacksAndMessages(null);
        }
    }
}
