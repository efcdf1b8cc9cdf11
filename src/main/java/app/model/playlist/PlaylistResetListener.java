/*
 * A position listener that ignores which row was chosen and only clears
 * DashboardActivity.inForeground; its shared INSTANCE serves anywhere a PositionListener is
 * needed.
 */
package app.model.playlist;

import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

import app.gesture.PositionListener;

public final class PlaylistResetListener implements PositionListener {
    public static final PlaylistResetListener INSTANCE = new PlaylistResetListener();

    @Override
    public final void onItemSelected(int i) {
        int initialIndex = PlaylistFragment.INITIAL_INDEX;
        DashboardActivity.inForeground = false;
    }
}
