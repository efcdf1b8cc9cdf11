/*
 * Tests the launch screen and the song list screen. With storage granted, SplashActivity stores
 * the provider's songs in Realm and opens the dashboard; without it, the splash first requests the
 * permissions and still opens the dashboard when they are refused. SongListActivity takes its
 * songs and title from the statics pendingSongs and listTitle, which must be set before the
 * activity is built. A tap on a row queues the whole list, and the list's mini player follows and
 * controls the player. The last tests cover shuffle on an empty list and how an album list's
 * play-state listener survives a recreation.
 */
package com.melvodor.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import app.album.ui.AlbumsAdapter;
import app.listeners.SongModel;
import app.songs.ui.SongViewHolder;

import com.android.providers.media.MediaProvider;
import com.google.android.exoplayer2.Player;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAndSongListTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private static void assertOpensDashboard(SplashActivity splash) {
        // The splash must both start the dashboard and finish itself, so Back does not return to
        // it.
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStorageAccessTheSplashStoresTheLibraryAndOpensTheDashboard() throws Exception {
        TestLibrary.wav(folder.getRoot(), "Rock/Queen/Jazz/Mustapha.wav", 0);
        // The property is set before the provider is created, so the splash's scan reads this
        // folder.
        System.setProperty(MediaProvider.FOLDER_PROPERTY, folder.getRoot().getPath());
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

        assertOpensDashboard(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The stored title comes from the file name without its extension.
        assertEquals("Mustapha", CodePlayer.realm.where(SongModel.class).findFirst().getTitle());
    }

    @Test
    public void withStorageAccessRefusedTheSplashOpensTheDashboardToo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without grants, the splash's first started intent is the permission request; the test
        // answers it directly with request code 100 and a denial for each of the two permissions.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        splash.onRequestPermissionsResult(100, splash.permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertOpensDashboard(splash);
    }

    @Test
    public void aTapPlaysTheListFromThereAndTheMiniPlayerShowsAndControlsIt() throws Exception {
        for (String title : new String[]{"A", "B", "C"}) {
            TestLibrary.wav(folder.getRoot(), "Rock/Queen/Jazz/" + title + ".wav", 1);
        }
        List<SongModel> songs = TestLibrary.scan(folder.getRoot());
        // The activity reads this static when it is created, so it is set before building.
        SongListActivity.pendingSongs = songs;
        SongListActivity activity = Robolectric.buildActivity(SongListActivity.class).setup().get();
        app.databinding.MiniPlayerBinding mini = activity.binding.miniPlayer;
        // The mini player stays hidden while nothing plays.
        assertEquals(View.GONE, mini.itemsSong.getVisibility());

        // Repeat one keeps the one-second song playing.
        CodePlayer.audioPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        ((SongViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.songItem.performClick();
        // Tapping row 1 queues the whole list rather than only the songs after it, and starts with
        // B.
        TestLibrary.untilPlaying();
        assertEquals(songs, CodePlayer.playQueue);
        assertEquals(View.VISIBLE, mini.itemsSong.getVisibility());
        assertEquals("B", mini.lblTitle.getText().toString());
        // The second label shows the artist, Queen, taken from the folder path.
        assertEquals("Queen", mini.lblOption.getText().toString());

        // The play button pauses, and a second click resumes.
        mini.btnPlay.performClick();
        TestLibrary.idle(100);
        assertFalse(CodePlayer.audioPlayer.isPlaying());
        mini.btnPlay.performClick();
        TestLibrary.untilPlaying();
        mini.btnNext.performClick();
        TestLibrary.idle(100);
        // The next button still moves to C under repeat one.
        assertEquals("C", mini.lblTitle.getText().toString());
    }

    @Test
    public void shuffleOnAnEmptyListPlaysNothing() {
        SongListActivity.pendingSongs = new ArrayList<>();
        SongListActivity.listTitle = "Songs";
        SongListActivity activity = Robolectric.buildActivity(SongListActivity.class).setup().get();
        activity.binding.playShuffle.performClick();
        // Shuffling an empty list leaves the player stopped.
        assertFalse(CodePlayer.audioPlayer.isPlaying());
    }

    @Test
    public void anAlbumsListKeepsItsGridWhenNightModeRecreatesItAndOnlyTheNewScreenListens() throws Exception {
        TestLibrary.wav(folder.getRoot(), "Rock/Queen/Jazz/Mustapha.wav", 1);
        SongListActivity.pendingSongs = TestLibrary.scan(folder.getRoot());
        SongListActivity.listTitle = "Albums";
        // Other screens or earlier setup may already hold play-state listeners, so the test
        // compares against this starting count.
        int listeners = TestLibrary.playStateListeners();
        ActivityController<SongListActivity> controller = Robolectric.buildActivity(SongListActivity.class).setup();
        Configuration config = new Configuration(controller.get().getResources().getConfiguration());
        config.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
        // Switching to night mode recreates the activity, and controller.get() then returns the
        // new instance.
        controller.configurationChange(config);
        // Runs the work that the recreation posted before the new list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().binding.recyclerView.getAdapter() instanceof AlbumsAdapter);
        // One listener more than at the start means the old screen's listener was removed when the
        // new one was added.
        assertEquals(listeners + 1, TestLibrary.playStateListeners());
        controller.pause().stop().destroy();
        assertEquals(listeners, TestLibrary.playStateListeners());
        // Destroying the screen also sets listTitle back to "Songs", so a later list built without
        // a title starts from that value.
        assertEquals("Songs", SongListActivity.listTitle);
    }
}
