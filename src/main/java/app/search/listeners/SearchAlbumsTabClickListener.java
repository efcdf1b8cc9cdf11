/*
 * Opens SongListActivity on the album matches of the current search. The fragment's albumResults,
 * a title built from CodePlayer.searchQuery and the label "Albums" are stored in
 * SongListActivity's static fields, and then the activity is started.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.search.SearchFragment;

public final class SearchAlbumsTabClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchAlbumsTabClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DashboardActivity.inForeground = false;
        SongListActivity.pendingSongs = fragment.albumResults;
        // With a query of rock, the title reads Search Result of 'rock'.
        SongListActivity.pendingTitle = String.format("Search Result of '%s'", CodePlayer.searchQuery);
        SongListActivity.listTitle = "Albums";
        fragment.startActivity(new Intent(fragment.getContext(), SongListActivity.class));
    }
}
