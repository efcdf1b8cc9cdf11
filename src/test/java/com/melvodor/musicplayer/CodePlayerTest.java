package com.melvodor.musicplayer;

import static com.melvodor.musicplayer.TestLibrary.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.listeners.SongModel;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodePlayerTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private List<SongModel> queue(int seconds) throws Exception {
        for (String title : new String[]{"A", "B", "C"}) TestLibrary.wav(folder.getRoot(), "Pop/X/Y/" + title + ".wav", seconds);
        List<SongModel> songs = TestLibrary.scan(folder.getRoot());
        CodePlayer.setQueue(songs, true);
        return songs;
    }

    private static String current() {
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
        CodePlayer.audioPlayer.seekToPreviousMediaItem();
        CodePlayer.audioPlayer.seekToPreviousMediaItem();
        assertEquals(songs.get(0).getId(), current());
    }

    @Test
    public void aPlayingSongGetsItsPlayedDateAndAfterTheDelayOneMorePlay() throws Exception {
        SongModel song = queue(35).get(0);
        CodePlayer.playAt(0);
        TestLibrary.untilPlaying();
        assertTrue(song.getPlyedDate() > 0);
        assertEquals(0, song.getCount());
        idle(CodePlayer.PLAY_COUNT_DELAY_MS);
        assertEquals(1, song.getCount());
    }

    @Test
    public void aSongPausedBeforeTheDelayGetsNoPlay() throws Exception {
        SongModel song = queue(35).get(0);
        CodePlayer.playAt(0);
        TestLibrary.untilPlaying();
        CodePlayer.audioPlayer.pause();
        idle(CodePlayer.PLAY_COUNT_DELAY_MS);
        assertEquals(0, song.getCount());
    }
}
