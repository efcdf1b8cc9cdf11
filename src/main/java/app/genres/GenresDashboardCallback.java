package app.genres;

import app.gesture.PositionListener;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

/**
 * Shared stateless listener; any selection clears the dashboard foreground flag, whatever the
 * position.
 */
public final class GenresDashboardCallback implements PositionListener {

    public static final GenresDashboardCallback INSTANCE = new GenresDashboardCallback();

    @Override
    public void onItemSelected(int position) {
        DashboardActivity.inForeground = false;
    }
}
