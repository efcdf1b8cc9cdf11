/*
 * RxJava consumer that refreshes the dashboard's mini player each time it receives a value. It
 * does so only while the audio player reports a current item index of zero or more.
 */
package app.dashboard.listeners;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class PlaybackRefreshListener implements Consumer<Object> {
    public final DashboardActivity activity;

    @Override
    public final void accept(Object obj) {
        DashboardActivity activity = this.activity;
        Boolean isPlaying = (Boolean) obj;
        Objects.requireNonNull(activity);
        if (CodePlayer.audioPlayer.getCurrentMediaItemIndex() >= 0) {
            try {
                // An exception from updateMiniPlayer is caught here and never reaches the stream,
                // so the consumer stays subscribed for later values.
                activity.updateMiniPlayer();
            } catch (Exception e) {
            }
        }
    }

    public PlaybackRefreshListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
