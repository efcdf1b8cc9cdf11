/*
 * A shared, stateless PositionListener whose only effect on any selection is to set
 * DashboardActivity.inForeground to false; the position is ignored.
 */
package app.search.listeners;

import app.gesture.PositionListener;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

public final class SearchDismissListener implements PositionListener {
    public static final SearchDismissListener INSTANCE = new SearchDismissListener();

    @Override
    public final void onItemSelected(int position) {
        DashboardActivity.inForeground = false;
    }
}
