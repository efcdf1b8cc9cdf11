package app.search.listeners;

import android.content.Intent;

import app.listeners.SongModel;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.search.SearchFragment;

/**
 * Opens every stored song whose artist field exactly matches the tapped artist result.
 */
public final class SearchResultClickListener implements PositionListener {
    public final SearchFragment fragment;

    public SearchResultClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRemoved(int position) {
        DashboardActivity.inForeground = false;
        // position must index artistResults, not the song results list.
        String artist = fragment.artistResults.get(position).getArtist();

        // all songs whose "artist" field equals the selected artist
        // This is an exact string match, and it is case-sensitive. For
        // example, "Queen" does not match "queen".
        SongListActivity.pendingSongs = CodePlayer.realm.where(SongModel.class).equalTo("artist", artist).findAll().sort("title");
        // The title is the bare artist name, unlike the quoted search titles. listType is not set
        // here, so it keeps the value from the last screen that set it.
        SongListActivity.pendingTitle = artist;
        fragment.startActivity(new Intent(fragment.getContext(), SongListActivity.class));
    }
}
