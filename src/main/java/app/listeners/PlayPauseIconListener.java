/*
 * An Rx consumer of play-state values that swaps MainActivity's play button icon, showing pause
 * while playing and the play arrow otherwise.
 */
package app.listeners;

import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.R;

import io.reactivex.functions.Consumer;

public final class PlayPauseIconListener implements Consumer<Object> {
    public final MainActivity activity;

    public PlayPauseIconListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        MainActivity activity = this.activity;
        // The emitted value must be a Boolean for this cast; true picks the pause icon and false
        // the play arrow.
        boolean isPlaying = (Boolean) value;
        int iconDrawable = isPlaying ? R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24;
        activity.binding.btnPlay.setImageResource(iconDrawable);
    }
}
