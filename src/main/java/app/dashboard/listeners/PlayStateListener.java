package app.dashboard.listeners;

import android.view.View;

import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import io.reactivex.functions.Consumer;

public final class PlayStateListener implements Consumer<Object> {
    public final DashboardActivity activity;

    @Override
    public final void accept(Object obj) {
        DashboardActivity activity = this.activity;
        // Unboxing a null value here throws a NullPointerException.
        boolean isPlaying = (Boolean) obj;
        // Shows pause while playing and play while paused. Every update also makes the item layout
        // visible.
        activity.binding.miniPlayer.btnPlay.setImageResource(isPlaying ? R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24);
        activity.binding.miniPlayer.itemsSong.setVisibility(View.VISIBLE);
    }

    public PlayStateListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Run on the second BACK, before every screen finishes: what follows is leaving the app, not
     * moving to another of its screens, so a song still playing goes on in PlayerControllerService.
     */
    public static void onAppExit() {
        DashboardActivity.inForeground = true;
    }
}
