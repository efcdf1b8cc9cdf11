/*
 * Plays the tapped search song on its own: the song at that position in the fragment's songResults
 * becomes a one-element list passed to CodePlayer.setQueue, and playback starts.
 */
package app.search.listeners;

import app.listeners.SongModel;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.search.SearchFragment;

import java.util.Arrays;

public final class SearchSongClickListener implements PositionListener {
    public final SearchFragment fragment;

    public SearchSongClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        // As in the other search listeners, inForeground is cleared before anything else happens.
        DashboardActivity.inForeground = false;
        CodePlayer.setQueue(Arrays.asList(new SongModel[]{fragment.songResults.get(position)}), true);
        CodePlayer.startPlayback();
    }
}
