/*
 * Checks the dashboard's library: the Songs tab and its row menu, and the Albums, Artists and
 * Genres tabs that open SongListActivity. openLibrary writes three songs, scans them and opens the
 * dashboard. tab() selects a ViewPager page and lays its list out so rows have view holders, and
 * tap() and menu() click those rows or their popup items. Results are read from CodePlayer's
 * static play queue and player; the player's media item ids are song ids.
 */
package com.melvodor.musicplayer.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.listeners.FragmentTabAdapter;
import app.listeners.SongModel;
import app.model.playlist.PlaylistModel;
import app.songs.ui.SongViewHolder;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.TestLibrary;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import io.realm.RealmList;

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
public class LibraryFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private List<SongModel> songs;
    private DashboardActivity activity;
    private ViewPager pager;

    @Before
    public void openLibrary() throws Exception {
        // The library scans by path (Money, Mustapha, Dancing Queen), so the lists must sort by title.
        for (String path : new String[]{"Rock/Queen/Jazz/Mustapha.wav", "Pop/Abba/Arrival/Money.wav",
                "Z/Pop/Abba/Arrival/Dancing Queen.wav"}) TestLibrary.wav(folder.getRoot(), path, 20);
        // Sorted by title, so index 0 is Dancing Queen, 1 is Money and 2 is Mustapha.
        songs = TestLibrary.scan(folder.getRoot());
        // A static, reset so the dashboard opens on the library as it would on a first start.
        DashboardActivity.defaultDestination = R.id.navigation_library;
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        pager = activity.findViewById(R.id.viewpager);
    }

    /** The list on tab i, laid out so that its rows exist. */
    private RecyclerView tab(int i) throws Exception {
        // No smooth scroll; the idle lets the page's fragment create its view.
        pager.setCurrentItem(i, false);
        TestLibrary.idle(50);
        // The fragment is taken from the adapter's list at the same index as the page.
        View page = ((FragmentTabAdapter) pager.getAdapter()).fragments.get(i).getView();
        RecyclerView list = page.findViewById(R.id.fast_scroller_recyclers);
        // Without a measure and layout the list binds no rows and findViewHolderForAdapterPosition
        // returns null; the large height keeps all rows in view.
        list.measure(1000, 5000);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static List<String> titles(List<SongModel> list) {
        List<String> titles = new ArrayList<>();
        for (SongModel song : list) titles.add(song.getTitle());
        return titles;
    }

    private static String current() {
        return CodePlayer.audioPlayer.getCurrentMediaItem().mediaId;
    }

    @Test
    public void theSongsTabListsByTitleATapPlaysFromThereAndShufflePlaysOne() throws Exception {
        RecyclerView list = tab(0);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping Money queues the whole list in title order and starts at Money.
        tap(list, 1, R.id.songItem);
        assertEquals(List.of("Dancing Queen", "Money", "Mustapha"), titles(CodePlayer.playQueue));
        assertEquals(songs.get(1).getId(), current());
        TestLibrary.untilPlaying();

        // Shuffle play must turn shuffle mode on and play.
        activity.findViewById(R.id.playShuffle).performClick();
        assertTrue(CodePlayer.audioPlayer.getShuffleModeEnabled());
        TestLibrary.untilPlaying();
        assertTrue(CodePlayer.audioPlayer.isPlaying());
    }

    @Test
    public void aTapOnTheSongsTabPlaysTheTappedSongAfterAnAlbumsListHasPlayedOrPlayNextShiftedTheQueue() throws Exception {
        // First the Songs tab plays; then the first row of the Albums tab, Arrival, opens its
        // songs list.
        tap(tab(0), 0, R.id.songItem);
        tap(tab(1), 0, R.id.songItem);
        // Built from the intent the dashboard started. Tapping its second row, Money, then
        // replaces the queue with the album's two songs.
        SongListActivity album = Robolectric.buildActivity(SongListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((SongViewHolder) album.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.songItem.performClick();
        assertEquals(List.of("Dancing Queen", "Money"), titles(CodePlayer.playQueue));
        // Tapping Mustapha on the Songs tab must queue the full list again and play Mustapha, even
        // though the album queue lacks it.
        tap(tab(0), 2, R.id.songItem);
        assertEquals(List.of("Dancing Queen", "Money", "Mustapha"), titles(CodePlayer.playQueue));
        assertEquals(songs.get(2).getId(), current());

        // Dancing Queen plays, then play next puts Mustapha after it: Dancing Queen, Mustapha,
        // Money, Mustapha. Tapping row 1 must then play Money, not Mustapha, which now sits at
        // queue index 1.
        tap(tab(0), 0, R.id.songItem);
        menu(tab(0), 2, R.id.playNext);
        tap(tab(0), 1, R.id.songItem);
        assertEquals(songs.get(1).getId(), current());
    }

    @Test
    public void eachAlbumArtistAndGenreIsListedOnceAndATapOpensItsSongsByTitle() throws Exception {
        // Tabs 1 to 3 are Albums, Artists and Genres, each with two entries, for example Arrival
        // and Jazz.
        for (int i = 1; i <= 3; i++) {
            RecyclerView list = tab(i);
            assertEquals(2, list.getAdapter().getItemCount());
            // Arrival, Abba and Pop come first: albums, artists and genres are sorted by name
            tap(list, 0, R.id.songItem);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SongListActivity.class.getName(), started.getComponent().getClassName());
            // pendingSongs holds the songs handed to the opened list; Arrival, Abba and Pop each
            // hold Dancing Queen and Money.
            assertEquals(List.of("Dancing Queen", "Money"), titles(SongListActivity.pendingSongs));
        }
    }

    @Test
    public void theRowMenuAddsTheRowSongToTheQueueRightAfterTheCurrentOneOrToAPlaylist() throws Exception {
        RecyclerView list = tab(0);
        // Queues Dancing Queen and Money and plays Dancing Queen.
        CodePlayer.setQueue(songs.subList(0, 2), true);
        CodePlayer.playAt(0);
        // Add to queue appends Mustapha at the end; play next then inserts it again right after
        // the current song. Both the player and playQueue must read Dancing Queen, Mustapha,
        // Money, Mustapha.
        menu(list, 2, R.id.addToQueue);
        menu(list, 2, R.id.playNext);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < CodePlayer.audioPlayer.getMediaItemCount(); i++) ids.add(CodePlayer.audioPlayer.getMediaItemAt(i).mediaId);
        SongModel added = songs.get(2);
        assertEquals(List.of(songs.get(0).getId(), added.getId(), songs.get(1).getId(), added.getId()), ids);
        assertEquals(List.of(songs.get(0), added, songs.get(1), added), CodePlayer.playQueue);

        // One stored playlist with an empty song list.
        PlaylistModel mix = new PlaylistModel();
        mix.setId("mix");
        mix.setSongList(new RealmList<>());
        CodePlayer.realm.beginTransaction();
        CodePlayer.realm.copyToRealmOrUpdate(mix);
        CodePlayer.realm.commitTransaction();
        // Add to playlist opens a second popup listing the playlists; its first item is mix, the
        // only playlist stored, so findFirst below returns it.
        menu(list, 2, R.id.addToPlaylist);
        PopupMenu playlists = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(playlists).getOnMenuItemClickListener().onMenuItemClick(playlists.getMenu().getItem(0));
        assertEquals(List.of(added), CodePlayer.realm.where(PlaylistModel.class).findFirst().getSongList());
    }

    /** Clicks the view of the row with that id, or the row itself where it has none. */
    private static void tap(RecyclerView list, int row, int id) {
        // The list must be laid out first, or this holder is null.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (item.findViewById(id) != null ? item.findViewById(id) : item).performClick();
    }

    /**
     * Clicks the row's menu button, then passes the item with that id from the newest popup to the
     * popup's click listener.
     */
    private static void menu(RecyclerView list, int row, int item) {
        tap(list, row, R.id.btnSongMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }
}
