/*
 * Checks the dashboard screen: its library tabs and page title, and the mini player catching up
 * with playback changed while another screen was in front. It also covers night-mode tracking on
 * each screen, the double-back exit, and handing playback to the background service on leaving.
 * Each test builds activities with Robolectric controllers and moves them through the lifecycle by
 * hand. CodePlayer holds the player, queue and Realm store as statics that carry over between
 * tests, so openStore resets them before each test.
 */
package com.melvodor.musicplayer.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.TestLibrary;
import com.melvodor.musicplayer.service.PlayerControllerService;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * A fresh folder per test holds the WAV files that scan serves as the device library.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void openStore() {
        // Statics outlive a test: back to a first start.
        DashboardActivity.defaultDestination = R.id.navigation_library;
        DashboardActivity.inForeground = true;
        CodePlayer.serviceHandle = null;
        // Opened here so it is set even in tests that never call TestLibrary.scan.
        CodePlayer.realm = Realm.getDefaultInstance();
    }

    @Test
    public void opensOnTheLibraryTabsAndThePageTitleFollowsTheBottomNavigation() throws Exception {
        // Counted before the screen exists, so an equal count after destroy shows the dashboard
        // dropped every play-state subscription it took.
        int listeners = TestLibrary.playStateListeners();
        // setup runs create, start and resume.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("Songs", "Albums", "Artists", "Genres"), titles);
        assertEquals("Library", activity.binding.pageTitle.getText().toString());

        // Selecting Search in the bottom navigation changes the page title; the idle lets the
        // navigation finish on the main looper before the title is read.
        activity.binding.navView.setSelectedItemId(R.id.navigation_search);
        TestLibrary.idle(100);
        assertEquals("Search", activity.binding.pageTitle.getText().toString());
        controller.pause().stop().destroy();
        assertEquals(listeners, TestLibrary.playStateListeners());
    }

    @Test
    public void backOnTheDashboardTheMiniPlayerShowsTheSongAndStateThatChangedWhileAnotherScreenWasInFront() throws Exception {
        // Two 35-second songs, A then B by title, so neither ends during the test.
        for (String title : new String[]{"A", "B"}) TestLibrary.wav(folder.getRoot(), "Pop/X/Y/" + title + ".wav", 35);
        CodePlayer.setQueue(TestLibrary.scan(folder.getRoot()), true);
        CodePlayer.playAt(0);
        // Waits so the dashboard is built while a song already plays.
        TestLibrary.untilPlaying();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        // Tapping the mini player starts the player screen; its recorded intent is used to build
        // MainActivity.
        dashboard.binding.miniPlayer.itemsSong.performClick();
        MainActivity player = Robolectric.buildActivity(MainActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The dashboard stays stopped in the background while the player screen skips to B and
        // pauses it.
        controller.pause().stop();
        player.binding.btnNext.performClick();
        TestLibrary.untilPlaying();
        player.binding.btnPlay.performClick();
        TestLibrary.idle(100);
        // Back in front, the mini player must show B with the play icon, which marks the paused
        // state.
        controller.restart().resume();
        assertEquals("B", dashboard.binding.miniPlayer.lblTitle.getText().toString());
        assertEquals(R.drawable.ic_round_play_arrow_24, shadowOf(dashboard.binding.miniPlayer.btnPlay.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void nightModeSwitchedWhileAScreenIsOpenIsSeenAndSoIsTheSwitchBack() throws Exception {
        TestLibrary.wav(folder.getRoot(), "Rock/Queen/Jazz/Mustapha.wav", 1);
        // SongListActivity is built in the loop below, so it is given songs, and the same songs
        // are queued.
        SongListActivity.pendingSongs = TestLibrary.scan(folder.getRoot());
        CodePlayer.setQueue(SongListActivity.pendingSongs, true);
        for (Class<? extends Activity> screen : List.of(DashboardActivity.class, MainActivity.class, SongListActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // A copy of the screen's current configuration, with only the night bits changed.
            Configuration config = new Configuration(controller.get().getResources().getConfiguration());
            config.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES;
            // A further copy is passed because config is changed again below for the switch back.
            controller.configurationChange(new Configuration(config));
            // On each of the three screens, CodePlayer.darkMode must follow the night flag both
            // ways.
            assertTrue(CodePlayer.darkMode);
            config.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO;
            controller.configurationChange(config);
            assertFalse(CodePlayer.darkMode);
        }
    }

    @Test
    public void aSecondBackWithinTwoSecondsFinishesTheApp() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The first back only shows a toast.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Two seconds pass, so the next back counts as a first press again: it toasts and the
        // screen stays open.
        TestLibrary.idle(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press comes right after the last one, within two seconds, so it finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingByBackWhilePlayingHandsPlaybackToTheService() throws Exception {
        TestLibrary.wav(folder.getRoot(), "Rock/Queen/Jazz/Mustapha.wav", 1);
        CodePlayer.setQueue(TestLibrary.scan(folder.getRoot()), true);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Repeat one keeps the one-second song playing.
        CodePlayer.audioPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        CodePlayer.playAt(0);
        TestLibrary.untilPlaying();
        // A search result tap plays on this screen and leaves the flag cleared.
        DashboardActivity.inForeground = false;
        // Two backs in a row: the first toasts and the second finishes the screen.
        controller.get().onBackPressed();
        controller.get().onBackPressed();
        // Pausing the finishing screen while a song plays must start the service: serviceHandle,
        // null since openStore, now names PlayerControllerService.
        controller.pause();
        assertEquals(PlayerControllerService.class.getName(), CodePlayer.serviceHandle.getClassName());
    }
}
