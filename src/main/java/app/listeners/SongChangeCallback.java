package app.listeners;

import com.melvodor.musicplayer.CodePlayer;

/**
 * Bound to one songId, so a callback for an older song leaves a newer song's callbacks alone.
 */
public final class SongChangeCallback implements e.a.e.b_2 {
    public final CodePlayer.PlaybackTracker owner;
    public final String songId;

    public SongChangeCallback(final CodePlayer.PlaybackTracker owner, final String songId) {
        this.owner = owner;
        this.songId = songId;
    }

    @Override
    public final void a(Object value) {
        // Drop the tracker's pending callbacks while this song is still the current one.
        if (CodePlayer.player.u() != null && songId.equals(CodePlayer.player.u().a)) {
            // A null token removes every pending callback and message on that handler.
            owner.handler.removeCallbacksAndMessages(null);
        }
    }
}
