/*
 * Opens SongListActivity on the artist matches of the current search. The fragment's
 * artistResults, a title built from CodePlayer.searchQuery and the label "Artists" are stored in
 * SongListActivity's static fields, and then the activity is started.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.search.SearchFragment;

public final class SearchArtistsClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchArtistsClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DashboardActivity.inForeground = false;
        SongListActivity.pendingSongs = fragment.artistResults;
        // With a query of jazz, the title reads Search Result of 'jazz'.
        SongListActivity.pendingTitle = String.format("Search Result of '%s'", CodePlayer.searchQuery);
        SongListActivity.listTitle = "Artists";
        fragment.startActivity(new Intent(fragment.getContext(), SongListActivity.class));
    }
}
