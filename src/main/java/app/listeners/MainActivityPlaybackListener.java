package app.listeners;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;

public final class MainActivityPlaybackListener implements e.a.e.b_2 {
    public final MainActivity activity;

    public MainActivityPlaybackListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        MainActivity activity = this.activity;
        // When D() is negative, neither update runs.
        if (CodePlayer.player.D() >= 0) {
            try {
                // Any exception here is swallowed, so updateControls still runs.
                activity.updateNowPlaying();
            } catch (Exception ignored) {
            }
            activity.updateControls();
        }
    }
}
