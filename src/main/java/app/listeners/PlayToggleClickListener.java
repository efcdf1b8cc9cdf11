package app.listeners;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import java.util.List;

public final class PlayToggleClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves all views.
     */
    public static final PlayToggleClickListener instance = new PlayToggleClickListener();

    public PlayToggleClickListener() {
    }

    @Override
    public final void onClick(final View v) {
        // The value read here is not used.
        List<SongModel> songs = SongListActivity.pendingSongs;
        // Passes !isPlaying() to setPlayWhenReady, so repeated clicks alternate the argument.
        if (CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.audioPlayer.setPlayWhenReady(false);
        } else {
            CodePlayer.audioPlayer.setPlayWhenReady(true);
        }
    }
}
