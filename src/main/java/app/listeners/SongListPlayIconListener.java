/*
 * An Rx consumer of play-state values for SongListActivity's mini player. It sets the play or
 * pause icon, makes the song row visible and refreshes the mini player's contents.
 */
package app.listeners;

import android.view.View;

import app.databinding.MiniPlayerBinding;

import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.SongListActivity;

import io.reactivex.functions.Consumer;

public final class SongListPlayIconListener implements Consumer<Object> {
    public final SongListActivity activity;

    public SongListPlayIconListener(final SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        SongListActivity activity = this.activity;
        MiniPlayerBinding miniPlayer = activity.binding.miniPlayer;
        // The emitted value must be a Boolean for this cast; true picks the pause icon and false
        // the play arrow.
        boolean isPlaying = (Boolean) value;
        int iconDrawable = isPlaying ? R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24;
        // btnPlay shows the play or pause icon in the mini player.
        miniPlayer.btnPlay.setImageResource(iconDrawable);
        // Any play-state change reveals the mini player.
        activity.binding.miniPlayer.itemsSong.setVisibility(View.VISIBLE);
        // Exceptions from updateMiniPlayer are swallowed, so the icon and visibility changes above
        // stay applied even when the refresh fails.
        try {
            activity.updateMiniPlayer();
        } catch (Exception ignored) {
        }
    }
}
