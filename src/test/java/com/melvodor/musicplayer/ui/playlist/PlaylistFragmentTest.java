/*
 * Checks the dashboard's Playlists tab: the fixed smart lists with their counts and contents, and
 * stored playlists being opened, created from the dialog and deleted from a row menu. openTab
 * reaches the tab through the bottom navigation, and rows() lays a list out and reads each row as
 * "title: count". open() taps a row and reads the songs handed to SongListActivity through its
 * statics. Songs and playlists are written straight into the Realm store, inside transactions,
 * before the tab opens.
 */
package com.melvodor.musicplayer.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.model.playlist.PlaylistModel;
import app.model.playlist.PlaylistViewHolder;
import io.realm.RealmList;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.TestLibrary;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class PlaylistFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private DashboardActivity dashboard;

    @Before
    public void firstStart() {
        // A static that outlives a test; the dashboard must start on the library so that the tab
        // is reached by navigation.
        DashboardActivity.defaultDestination = R.id.navigation_library;
    }

    /** Opens the dashboard's Playlists tab as a user does. */
    private void openTab() throws Exception {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.binding.navView.setSelectedItemId(R.id.navigation_playlist);
        // Lets the navigation to the Playlists page finish before its title is checked.
        TestLibrary.idle(100);
        assertEquals("Playlists", dashboard.binding.pageTitle.getText().toString());
    }

    /** The list's rows, laid out, as "title: count". */
    private List<String> rows(int list) {
        RecyclerView view = dashboard.findViewById(list);
        // Laid out so every row has a view holder.
        view.measure(1000, 5000);
        view.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            PlaylistViewHolder row = holder(list, i);
            rows.add(row.binding.lblTitle.getText() + ": " + row.binding.lblOption.getText());
        }
        return rows;
    }

    private PlaylistViewHolder holder(int list, int row) {
        return (PlaylistViewHolder) ((RecyclerView) dashboard.findViewById(list)).findViewHolderForAdapterPosition(row);
    }

    /** Taps a row; returns the titles of the songs list it opened, null when it opened none. */
    private List<String> open(int list, int row) {
        holder(list, row).binding.rootLayout.performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        // Null when the tap started no activity, as for the empty playlist below.
        if (started == null) return null;
        assertEquals(SongListActivity.class.getName(), started.getComponent().getClassName());
        List<String> titles = new ArrayList<>();
        for (SongModel song : SongListActivity.pendingSongs) titles.add(song.getTitle());
        return titles;
    }

    @Test
    public void theSmartListsShowTheirSongsAndCountsAndACountFollowsALikeFromThePlayer() throws Exception {
        // S00 to S50: 51 one-second songs, at indices 0 to 50 once sorted by title.
        for (int i = 0; i <= 50; i++) TestLibrary.wav(folder.getRoot(), String.format("Pop/Singer/Record/S%02d.wav", i), 1);
        List<SongModel> songs = TestLibrary.scan(folder.getRoot());
        // Store writes need a transaction. S01 and S02 get play counts 1 and 3, S03 and S04 get
        // played dates 100 and 200, and S05 is liked.
        CodePlayer.realm.beginTransaction();
        songs.get(1).setCount(1);
        songs.get(2).setCount(3);
        songs.get(3).setPlayedDate(100);
        songs.get(4).setPlayedDate(200);
        songs.get(5).setLiked(true);
        CodePlayer.realm.commitTransaction();
        openTab();
        // Favorites counts the one liked song, Most Played the two with a count, Recently Played
        // the two with a date, and Last Added shows 50 of the 51 songs.
        assertEquals(List.of("Favorites: 1 Songs", "Most Played: 2 Songs", "Recently Played: 2 Songs", "Last Added: 50 Songs"),
                rows(R.id.playlistDefault));
        // Smart lists have no row menu.
        assertEquals(View.GONE, holder(R.id.playlistDefault, 0).binding.btnSongMenu.getVisibility());
        // Most Played runs by count, highest first: S02 (3) then S01 (1). Recently Played runs by
        // date, latest first: S04 (200) then S03 (100).
        assertEquals(List.of("S02", "S01"), open(R.id.playlistDefault, 1));
        assertEquals("Most Played", SongListActivity.pendingTitle);
        assertEquals(List.of("S04", "S03"), open(R.id.playlistDefault, 2));
        assertEquals(50, open(R.id.playlistDefault, 3).size());

        // Item 6 is S06; liking it on the player screen must raise Favorites to 2 when the rows
        // are read again.
        CodePlayer.setQueue(songs, true);
        CodePlayer.audioPlayer.seekTo(6, 0);
        Robolectric.buildActivity(MainActivity.class).setup().get().binding.btnLike.performClick();
        assertEquals("Favorites: 2 Songs", rows(R.id.playlistDefault).get(0));
    }

    @Test
    public void storedPlaylistsShowAndOpenOneIsCreatedFromTheDialogAndOneIsDeletedFromItsMenu() throws Exception {
        TestLibrary.wav(folder.getRoot(), "Rock/Queen/Jazz/Mustapha.wav", 1);
        PlaylistModel road = new PlaylistModel();
        road.setId("road");
        road.setTitle("Road");
        road.setSongList(new RealmList<>());
        // Road holds the one scanned song, Mustapha.
        road.getSongList().addAll(TestLibrary.scan(folder.getRoot()));
        CodePlayer.realm.beginTransaction();
        CodePlayer.realm.copyToRealmOrUpdate(road);
        CodePlayer.realm.commitTransaction();
        openTab();
        assertEquals(List.of("Road: 1 Songs"), rows(R.id.playlist));
        SongListActivity.listTitle = "Albums"; // an albums list is still open
        // Opening it titles the list after the playlist and sets listTitle back to Songs.
        assertEquals(List.of("Mustapha"), open(R.id.playlist, 0));
        assertEquals("Road", SongListActivity.pendingTitle);
        assertEquals("Songs", SongListActivity.listTitle);

        dashboard.findViewById(R.id.addPlaylist).performClick();
        // Cancel leaves the list unchanged; OK with a name then adds a playlist with no songs.
        CodePlayer.createPlaylistDialog.findViewById(R.id.btnCancel).performClick();
        assertEquals(List.of("Road: 1 Songs"), rows(R.id.playlist));
        dashboard.findViewById(R.id.addPlaylist).performClick();
        ((EditText) CodePlayer.createPlaylistDialog.findViewById(R.id.txtPlaylistName)).setText("Mix");
        CodePlayer.createPlaylistDialog.findViewById(R.id.btnOk).performClick();
        assertEquals(List.of("Road: 1 Songs", "Mix: 0 Songs"), rows(R.id.playlist));
        // An empty playlist opens nothing.
        assertNull(open(R.id.playlist, 1));

        // Deleting Road from its row menu leaves only Mix.
        holder(R.id.playlist, 0).binding.btnSongMenu.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.btnDelete));
        assertEquals(List.of("Mix: 0 Songs"), rows(R.id.playlist));
    }
}
