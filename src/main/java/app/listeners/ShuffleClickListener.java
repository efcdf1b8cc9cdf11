/*
 * Turns on the shared player's shuffle mode, then starts a random song from the SongListActivity's
 * list through its onItemSelected.
 */
package app.listeners;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

public final class ShuffleClickListener implements View.OnClickListener {
    public final SongListActivity activity;

    public ShuffleClickListener(final SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        SongListActivity activity = this.activity;
        // Shuffle is switched on even when the list is empty and no song is picked.
        CodePlayer.audioPlayer.setShuffleModeEnabled(true);
        // nothing to pick from in an empty list
        if (activity.songs.size() == 0) return;
        // nextInt(size) returns 0 to size-1, for example 0 to 4 for five songs, so after the empty
        // check the index is always in range.
        activity.onItemSelected(activity.random.nextInt(activity.songs.size()));
    }
}
