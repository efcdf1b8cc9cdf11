/*
 * Provides the position listener for album tiles: AlbumsFragment hands its shared instance to
 * AlbumsAdapter, which passes it into every AlbumViewHolder it creates.
 */
package app.album.ui;

import app.gesture.PositionListener;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

/**
 * Stateless singleton; onItemSelected ignores the position and only clears
 * DashboardActivity.inForeground.
 */
public final class DashboardListener implements PositionListener {
    public static final DashboardListener INSTANCE = new DashboardListener();

    @Override
    public final void onItemSelected(int position) {
        int index = AlbumsFragment.INITIAL_INDEX;
        DashboardActivity.inForeground = false;

    }
}
