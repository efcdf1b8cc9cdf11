package app.dashboard.listeners;

import android.view.View;

import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

public final class PlayStateListener implements e.a.e.b_2 {
    public final DashboardActivity activity;

    @Override
    public final void a(Object obj) {
        DashboardActivity activity = this.activity;
        // Unboxing a null value here throws a NullPointerException.
        boolean isPlaying = (Boolean) obj;
        // Shows pause while playing and play while paused. Every update also makes the item layout
        // visible.
        activity.binding.miniPlayer.imgSongArt.setImageResource(isPlaying ? R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24);
        activity.binding.miniPlayer.songItemLayout.setVisibility(View.VISIBLE);
    }

    public PlayStateListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
