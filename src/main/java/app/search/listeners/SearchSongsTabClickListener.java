/*
 * Opens SongListActivity on the song matches of the current search. The fragment's songResults, a
 * title built from CodePlayer.searchQuery and the label "Songs" are stored in SongListActivity's
 * static fields, and then the activity is started.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.search.SearchFragment;

public final class SearchSongsTabClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchSongsTabClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DashboardActivity.inForeground = false;
        SongListActivity.pendingSongs = fragment.songResults;
        // With a query of love, the title reads Search Result of 'love'.
        SongListActivity.pendingTitle = String.format("Search Result of '%s'", CodePlayer.searchQuery);
        SongListActivity.listTitle = "Songs";
        fragment.startActivity(new Intent(fragment.getContext(), SongListActivity.class));
    }
}
