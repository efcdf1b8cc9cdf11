package app.artists;

import app.gesture.PositionListener;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

/**
 * Shared stateless listener; any selection clears the dashboard foreground flag, whatever the
 * position.
 */
public final class ArtistsDashboardCallback implements PositionListener {

    public static final ArtistsDashboardCallback INSTANCE = new ArtistsDashboardCallback();

    @Override
    public void onItemSelected(int position) {
        DashboardActivity.inForeground = false;
    }
}
