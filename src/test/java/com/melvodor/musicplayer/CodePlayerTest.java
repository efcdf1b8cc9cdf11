/*
 * Tests CodePlayer's queue and its play-count rule with three WAV songs scanned from a temporary
 * folder. queue writes the files and hands the scanned list to setQueue; playAt, the dashboard's
 * song list and the mini player then move through that queue. current reads the media id of the
 * player's current item, which the asserts compare with SongModel ids. TestLibrary.untilPlaying
 * and idle advance Robolectric's clock, so playback and the delayed play count actually happen.
 */
package com.melvodor.musicplayer;

import static com.melvodor.musicplayer.TestLibrary.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.listeners.FragmentTabAdapter;
import app.listeners.SongModel;
import app.songs.ui.SongViewHolder;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodePlayerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private List<SongModel> queue(int seconds) throws Exception {
        // All three files share the Pop/X/Y folders, and the asserts index the scanned list, so
        // its order is the queue order.
        for (String title : new String[]{"A", "B", "C"}) TestLibrary.wav(folder.getRoot(), "Pop/X/Y/" + title + ".wav", seconds);
        List<SongModel> songs = TestLibrary.scan(folder.getRoot());
        CodePlayer.setQueue(songs, true);
        return songs;
    }

    private static String current() {
        // The media id of a queued item is the song's id, which is why it compares directly with
        // getId().
        return CodePlayer.audioPlayer.getCurrentMediaItem().mediaId;
    }

    @Test
    public void theQueuePlaysFromTheChosenSongAndNextAndPreviousMoveAlongIt() throws Exception {
        List<SongModel> songs = queue(35);
        CodePlayer.playAt(1);
        assertEquals(songs.get(1).getId(), current());
        TestLibrary.untilPlaying();
        assertTrue(CodePlayer.audioPlayer.isPlaying());
        assertEquals(songs, CodePlayer.playQueue);
        CodePlayer.audioPlayer.seekToNextMediaItem();
        assertEquals(songs.get(2).getId(), current());
        // Each call moves back one item, so from C the two calls pass B and land on A at index 0.
        CodePlayer.audioPlayer.seekToPreviousMediaItem();
        CodePlayer.audioPlayer.seekToPreviousMediaItem();
        assertEquals(songs.get(0).getId(), current());
    }

    @Test
    public void aSongSkippedBeforeTheDelayGetsNoPlayAndTheSongThatPlaysOnGetsOne() throws Exception {
        List<SongModel> songs = queue(35);
        // Statics outlive a test: the last song is none and the dashboard opens on the library, as at a start.
        CodePlayer.lastSongId = "";
        DashboardActivity.defaultDestination = R.id.navigation_library;
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager tabs = dashboard.findViewById(R.id.viewpager);
        RecyclerView list = ((FragmentTabAdapter) tabs.getAdapter()).fragments.get(0).getView().findViewById(R.id.fast_scroller_recyclers);
        // Measuring and laying out by hand makes the RecyclerView create view holders; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(1000, 5000);
        list.layout(0, 0, 1000, 5000);
        ((SongViewHolder) list.findViewHolderForAdapterPosition(0)).binding.songItem.performClick();
        TestLibrary.untilPlaying();
        // Song A plays for 5 s and is then skipped; the later count of 0 shows that 5 s is short
        // of the play-count delay.
        idle(5000);
        dashboard.binding.miniPlayer.btnNext.performClick();
        assertEquals(songs.get(1).getId(), current());
        // B plays on for 35 s and gets one play; both songs still get a played date, the skipped
        // one included.
        idle(35000);
        assertEquals(0, songs.get(0).getCount());
        assertEquals(1, songs.get(1).getCount());
        assertTrue(songs.get(0).getPlyedDate() > 0 && songs.get(1).getPlyedDate() > 0);
    }

    @Test
    public void aSongPausedBeforeTheDelayGetsNoPlay() throws Exception {
        SongModel song = queue(35).get(0);
        CodePlayer.playAt(0);
        TestLibrary.untilPlaying();
        CodePlayer.audioPlayer.pause();
        // Idling the whole delay while paused leaves the count at zero, so paused time does not
        // count toward the delay.
        idle(CodePlayer.PLAY_COUNT_DELAY_MS);
        assertEquals(0, song.getCount());
    }
}
