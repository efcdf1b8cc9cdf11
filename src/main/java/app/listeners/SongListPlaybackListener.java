package app.listeners;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

public final class SongListPlaybackListener implements e.a.e.b_2 {
    public final SongListActivity activity;

    public SongListPlaybackListener(final SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        SongListActivity activity = this.activity;
        // When D() is negative, the mini player is not refreshed.
        if (CodePlayer.player.D() >= 0) {
            try {
                // Any exception is swallowed, so the playback update is not broken by a failed
                // refresh.
                activity.updateMiniPlayer();
            } catch (Exception ignored) {
            }
        }
    }
}
