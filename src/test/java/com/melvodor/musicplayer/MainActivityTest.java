/*
 * Tests the full-screen player MainActivity against the shared CodePlayer state. open() queues
 * three 10-second songs, starts playback, captures the intent the dashboard's mini player sends,
 * and then pauses at 0:00 before building the screen, so every test starts from the same paused
 * state on song A. The tests click the views of the screen's binding and check the results through
 * several routes: the player through CodePlayer.audioPlayer, stored songs and playlists through
 * CodePlayer.realm, and the stream volume through AudioManager. Robolectric shadows supply icon
 * resource ids, popups, dialogs and started activities. The controller in `screen` lets a test
 * pause, resume or destroy the activity.
 */
package com.melvodor.musicplayer;

import static com.melvodor.musicplayer.TestLibrary.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import app.gesture.SwipeTouchListener;
import app.listeners.SongModel;
import app.model.playlist.PlaylistModel;
import app.songs.ui.SongViewHolder;

import com.google.android.exoplayer2.Player;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled by open() in scan order, so index 0 is A, 1 is B and 2 is C.
     */
    private List<SongModel> songs;
    private ActivityController<MainActivity> screen;

    /**
     * Plays a queue of three 10 s songs and opens the player screen from the dashboard's mini player.
     * The player is then paused at the start of the first song, where each test begins.
     */
    private MainActivity open() throws Exception {
        for (String title : new String[]{"A", "B", "C"}) TestLibrary.wav(folder.getRoot(), "Pop/Singer/Record/" + title + ".wav", 10);
        songs = TestLibrary.scan(folder.getRoot());
        CodePlayer.setQueue(songs, true);
        CodePlayer.playAt(0);
        // The mini player row stays hidden while nothing plays, so playback must start before the
        // dashboard is built and its row is clicked.
        TestLibrary.untilPlaying();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.binding.miniPlayer.itemsSong.performClick();
        // Robolectric records the started intent instead of launching it; the screen is built from
        // that intent below.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The player is paused and seeked after the intent is captured but before the screen
        // exists, so the screen first shows a paused song at 0:00.
        CodePlayer.audioPlayer.pause();
        CodePlayer.audioPlayer.seekTo(0, 0);
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the updates the screen posted during setup.
        idle(100);
        return screen.get();
    }

    private static int icon(ImageView view) {
        // Icons are compared by the drawable resource id the image was created from, not by their
        // pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String song() {
        return CodePlayer.audioPlayer.getCurrentMediaItem().mediaId;
    }

    @Test
    public void showsTheSongAndItsControlsDrivePlayback() throws Exception {
        MainActivity a = open();
        assertEquals("A", a.binding.songTitle.getText().toString());
        assertEquals("Singer", a.binding.singerName.getText().toString());
        assertEquals("Record", a.binding.albumName.getText().toString());
        // The artwork is compared pixel by pixel with the ic_music_player drawable.
        assertTrue(((BitmapDrawable) a.binding.exoArtwork.getDrawable()).getBitmap().sameAs(
                BitmapFactory.decodeResource(a.getResources(), R.drawable.ic_music_player)));
        a.binding.songTime.setProgress(4);
        // Calling the listener's onStopTrackingTouch stands in for lifting a finger, which seeks
        // to the bar's value of 4 s.
        shadowOf(a.binding.songTime).getOnSeekBarChangeListener().onStopTrackingTouch(a.binding.songTime);
        idle(1100);
        // After 1.1 s the labels have refreshed: 4 s elapsed and 10 − 4 = 6 s left; the position
        // does not move because the player is paused.
        assertEquals("00:04", a.binding.startTiming.getText().toString());
        assertEquals("-00:06", a.binding.endTiming.getText().toString());

        a.binding.btnPlay.performClick();
        TestLibrary.untilPlaying();
        // The play button shows the pause icon while playing and the play icon once paused again.
        assertEquals(R.drawable.ic_round_pause_24, icon(a.binding.btnPlay));
        a.binding.btnPlay.performClick();
        idle(100);
        assertFalse(CodePlayer.audioPlayer.isPlaying());
        assertEquals(R.drawable.ic_round_play_arrow_24, icon(a.binding.btnPlay));

        // Previous is disabled on the first song and next on the last; two clicks on next go from
        // A through B to C.
        assertFalse(a.binding.btnPrevious.isEnabled());
        a.binding.btnNext.performClick();
        a.binding.btnNext.performClick();
        idle(100);
        assertEquals("C", a.binding.songTitle.getText().toString());
        assertFalse(a.binding.btnNext.isEnabled());
        a.binding.btnPrevious.performClick();
        // From C, previous goes back to B, and next is enabled again.
        assertEquals(songs.get(1).getId(), song());
        assertTrue(a.binding.btnNext.isEnabled());

        // the times tick only while the screen is shown
        MainActivity.ProgressUpdater tick = a.progressUpdater;
        screen.pause();
        // Pausing removes the ticker from its handler; after resume the test reads
        // a.progressUpdater afresh rather than relying on the old reference.
        assertFalse(tick.handler.hasCallbacks(tick));
        screen.resume();
        assertTrue(a.progressUpdater.handler.hasCallbacks(a.progressUpdater));

        // Starting from off, each click moves one step through the cycle: one, then all, then off.
        for (int mode : new int[]{Player.REPEAT_MODE_ONE, Player.REPEAT_MODE_ALL, Player.REPEAT_MODE_OFF}) {
            a.binding.btnRepeat.performClick();
            assertEquals(mode, CodePlayer.audioPlayer.getRepeatMode());
        }
        a.binding.btnShuffle.performClick();
        assertTrue(CodePlayer.audioPlayer.getShuffleModeEnabled());
        a.binding.btnShuffle.performClick();
        assertFalse(CodePlayer.audioPlayer.getShuffleModeEnabled());
    }

    @Test
    public void theHeartLikesAndUnlikesTheStoredSong() throws Exception {
        MainActivity a = open();
        // The stored Realm object for song A is what the heart button changes.
        SongModel stored = CodePlayer.findSong(songs.get(0).getId());
        a.binding.btnLike.performClick();
        assertTrue(stored.isLiked());
        assertEquals(R.drawable.ic_red_heart, icon(a.binding.btnLike));
        a.binding.btnLike.performClick();
        assertFalse(stored.isLiked());
        assertEquals(R.drawable.ic_heart, icon(a.binding.btnLike));

        // a closed screen no longer follows the song
        screen.pause().stop().destroy();
        CodePlayer.realm.beginTransaction();
        stored.setLiked(true);
        CodePlayer.realm.commitTransaction();
        // After destroy, a change made directly in Realm leaves the icon unchanged, so the
        // destroyed screen no longer reacts to the song.
        assertEquals(R.drawable.ic_heart, icon(a.binding.btnLike));
    }

    @Test
    public void addToPlaylistCreatesOneThenAddsThePlayingSong() throws Exception {
        MainActivity a = open();
        a.binding.addToPlaylist.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // With no playlist stored yet, the menu holds only the create entry, and clicking it shows
        // CodePlayer.createPlaylistDialog.
        assertEquals(1, menu.size());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(0));
        assertSame(CodePlayer.createPlaylistDialog, ShadowDialog.getLatestDialog());
        // typed into the dialog and saved
        ((EditText) CodePlayer.createPlaylistDialog.findViewById(R.id.txtPlaylistName)).setText("Road");
        CodePlayer.createPlaylistDialog.findViewById(R.id.btnOk).performClick();

        a.binding.addToPlaylist.performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // Once a playlist exists, the menu lists it first and puts the create entry last.
        assertEquals("Road", menu.getItem(0).getTitle().toString());
        assertEquals("Create Playlist", menu.getItem(1).getTitle().toString());
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(0));
        // Only one playlist exists, and picking it adds the song on screen, A, as its single
        // entry.
        PlaylistModel road = CodePlayer.realm.where(PlaylistModel.class).findFirst();
        assertEquals(List.of(songs.get(0)), road.getSongList());
    }

    @Test
    public void theVolumePopupShowsAndSetsTheMusicVolume() throws Exception {
        MainActivity a = open();
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        a.binding.volumeImg.performClick();
        assertTrue(a.volumePopup.isShowing());
        // The popup is shown on the click and has hidden itself after 3.1 s of idling.
        idle(3100);
        assertFalse(a.volumePopup.isShowing());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // Starting from 2, a key-down of volume up raises the stream one step to 3, shows the
        // popup and moves its seek bar to match; the next key-down of volume down lowers it back
        // to 2.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(a.volumePopup.isShowing());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(3, a.volumeBinding.seekBar.getProgress());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Moving the seek bar sets the stream volume directly; mute sets it to 0 and the high
        // button sets the stream's maximum.
        a.volumeBinding.seekBar.setProgress(4);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        a.volumeBinding.muteVolume.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        a.volumeBinding.highVolume.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void aSwipeUpOpensTheQueueWhereATapPlaysThatSong() throws Exception {
        MainActivity a = open();
        SwipeTouchListener swipe = (SwipeTouchListener) shadowOf(a.binding.cardView).getOnTouchListener();
        // The fling runs from y 600 up to y 300 with a vertical velocity of −900, which is an
        // upward swipe; the test calls the gesture listener directly instead of feeding raw
        // touches.
        swipe.new SwipeGestureListener().onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 600, 0),
                MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 300, 300, 0), 0, -900);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The swipe started the queue screen, which lists all 3 queued songs; tapping position 2
        // plays C.
        SongListActivity queue = Robolectric.buildActivity(SongListActivity.class, next).setup().get();
        assertEquals(3, queue.binding.recyclerView.getAdapter().getItemCount());
        ((SongViewHolder) queue.binding.recyclerView.findViewHolderForAdapterPosition(2)).binding.songItem.performClick();
        TestLibrary.untilPlaying();
        assertEquals(songs.get(2).getId(), song());
    }
}
