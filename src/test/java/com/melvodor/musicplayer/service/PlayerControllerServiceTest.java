/*
 * Checks when PlayerControllerService is started and stopped as screens are left and resumed while
 * playing. It also checks what the service shows: the foreground notification with the current
 * song, an active media session whose queue matches the play queue, and a Stop action. The shadow
 * application records every service start and stop intent, which the tests read back in order. A
 * service is only created when a test builds it from such an intent. play() sets up a looping
 * two-song queue with no service running, and release() frees the player after each test.
 */
package com.melvodor.musicplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;

import app.listeners.SongModel;

import com.google.android.exoplayer2.Player;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.TestLibrary;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerControllerServiceTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Records service intents across the whole test; getNextStartedService and
     * getNextStoppedService return them one at a time, and null once none are left.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @After
    public void release() {
        // The player is a static on CodePlayer, so it is released to keep one test's playback out
        // of the next.
        CodePlayer.audioPlayer.release();
    }

    /** Leaves the screen once the player plays. */
    private static <T extends Activity> ActivityController<T> leave(ActivityController<T> screen) throws Exception {
        // Waits for playback first, because leaving a screen while paused starts no service (see
        // the last test).
        TestLibrary.untilPlaying();
        return screen.pause();
    }

    /** Two long songs on albums "Album A" and "Album B" play in a loop from the first; no service runs. */
    private void play() throws Exception {
        // 300-second songs so nothing ends during a test; with repeat all, the queue would loop
        // anyway.
        for (String t : new String[]{"A", "B"}) TestLibrary.wav(folder.getRoot(), "Pop/X/Album " + t + "/" + t + ".wav", 300);
        List<SongModel> songs = TestLibrary.scan(folder.getRoot());
        SongListActivity.pendingSongs = songs;
        // Cleared so the first leave is seen as having no service running.
        CodePlayer.serviceHandle = null;
        CodePlayer.setQueue(songs, true);
        CodePlayer.audioPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        CodePlayer.playAt(0);
        TestLibrary.untilPlaying();
    }

    private static void assertService(Intent intent) {
        assertEquals(PlayerControllerService.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void leavingAScreenWhilePlayingStartsTheServiceOnceWithItsNotificationAndSession() throws Exception {
        play();
        // The pause starts the service; the stop and destroy that follow must not start it again,
        // which the null below checks.
        leave(Robolectric.buildActivity(SongListActivity.class).setup()).stop().destroy();
        Intent intent = app.getNextStartedService();
        assertService(intent);
        assertNull(app.getNextStartedService());
        // The service is created from the recorded intent, because the shadow only records starts.
        PlayerControllerService service = Robolectric.buildService(PlayerControllerService.class, intent).create().get();
        // The session's queue is published on the next song change.
        CodePlayer.audioPlayer.seekToNextMediaItem();
        // Paused so the song stays put while the notification and session are read.
        CodePlayer.audioPlayer.pause();
        // Lets the song change reach the notification and the session.
        TestLibrary.idle(100);
        SongModel song = CodePlayer.findSong(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("My_channel_id", notification.getChannelId());
        assertEquals(song.getTitle(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(song.getAlbum(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(service.mediaSession.isActive());
        // The compat session keeps its queue in its implementation's private mQueue field, which
        // is read here by reflection.
        List<MediaSessionCompat.QueueItem> queue = ReflectionHelpers.getField(ReflectionHelpers.getField(service.mediaSession, "mImpl"), "mQueue");
        // The active queue item id is used as an index, so item ids must match queue positions.
        long current = service.mediaSession.getController().getPlaybackState().getActiveQueueItemId();
        assertEquals(song.getTitle(), queue.get((int) current).getDescription().getTitle().toString());
        // each entry shows its own song
        assertEquals(CodePlayer.playQueue.get(1 - (int) current).getTitle(), queue.get(1 - (int) current).getDescription().getTitle().toString());
    }

    @Test
    public void theNotificationsStopStopsPlaybackAndTheService() throws Exception {
        play();
        // Created without an intent; creating it posts the foreground notification whose actions
        // are searched below.
        ServiceController<PlayerControllerService> controller = Robolectric.buildService(PlayerControllerService.class).create();
        for (Notification.Action action : shadowOf(controller.get()).getLastForegroundNotification().actions) {
            // Sends the Stop action's pending intent, as tapping it in the notification would.
            if ("Stop".contentEquals(action.title)) action.actionIntent.send();
        }
        TestLibrary.idle(100);
        assertFalse(CodePlayer.audioPlayer.isPlaying());
        // Stop halts playback but keeps both songs in the player.
        assertEquals(2, CodePlayer.audioPlayer.getMediaItemCount());
        assertService(app.getNextStoppedService());
        controller.destroy();
        // After destroy, no notification is left posted.
        assertTrue(shadowOf((NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void comingBackToAScreenStopsTheServiceAndLeavingWhilePausedStartsNothing() throws Exception {
        play();
        // The same start-then-stop pair must hold for each of the three screens.
        for (Class<? extends Activity> screen : List.of(DashboardActivity.class, MainActivity.class, SongListActivity.class)) {
            ActivityController<? extends Activity> controller = leave(Robolectric.buildActivity(screen).setup());
            assertService(app.getNextStartedService());
            // Resuming the left screen stops the service and clears serviceHandle.
            controller.resume();
            assertService(app.getNextStoppedService());
            assertNull(CodePlayer.serviceHandle);
        }
        // Paused first, so the full leave below runs with nothing playing and must record no
        // service start.
        CodePlayer.audioPlayer.pause();
        Robolectric.buildActivity(SongListActivity.class).setup().pause().stop().destroy();
        assertNull(app.getNextStartedService());
    }
}
