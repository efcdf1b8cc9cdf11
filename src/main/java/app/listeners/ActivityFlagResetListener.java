/*
 * Reacts to item selections reported through PositionListener by switching off the isActive field
 * of the SongListActivity it was built with.
 */
package app.listeners;

import app.gesture.PositionListener;

import com.melvodor.musicplayer.SongListActivity;

public final class ActivityFlagResetListener implements PositionListener {
    public final SongListActivity activity;

    /**
     * The activity is held for the listener's lifetime and is written on each selection.
     */
    public ActivityFlagResetListener(final SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final int position) {
        // Any selection clears the flag, whatever the position.
        this.activity.isActive = false;
    }
}
