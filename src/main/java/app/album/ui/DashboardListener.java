package app.album.ui;

import app.gesture.PositionListener;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

/**
 * Stateless singleton; onRemoved ignores the position and only clears
 * DashboardActivity.inForeground.
 */
public final class DashboardListener implements PositionListener {
    public static final DashboardListener INSTANCE = new DashboardListener();

    @Override
    public final void onRemoved(int position) {
        int index = AlbumsFragment.INITIAL_INDEX;
        DashboardActivity.inForeground = false;

    }
}
