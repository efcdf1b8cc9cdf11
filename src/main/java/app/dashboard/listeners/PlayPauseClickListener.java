/*
 * Single shared click handler that toggles playback on the CodePlayer audio player. If it is
 * playing, playWhenReady is set to false; in any other state it is set to true.
 */
package app.dashboard.listeners;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public static final PlayPauseClickListener instance = new PlayPauseClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int destination = DashboardActivity.defaultDestination;
        // The choice rests on isPlaying at the moment of the tap, not on the earlier playWhenReady
        // value.
        if (CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.audioPlayer.setPlayWhenReady(false);
        } else {
            CodePlayer.audioPlayer.setPlayWhenReady(true);
        }
    }
}
