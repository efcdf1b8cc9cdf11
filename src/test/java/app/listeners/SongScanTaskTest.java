/*
 * Checks that a song scan reads WAV files from a temporary folder through the media provider into
 * the Realm store, and that a second scan adds only the newly written file while keeping the play
 * count and like of songs already stored. The test writes the files, points MediaProvider at the
 * folder, creates the provider and opens the default Realm into the static CodePlayer.realm, all
 * before the first scan. The asserts then query that same Realm by title.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.providers.media.MediaProvider;
import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.TestLibrary;

import io.realm.Realm;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongScanTaskTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes a zero-second WAV at the given relative path under the temporary folder; the folder
     * names along the path become the song's tags.
     */
    private File wav(String path) throws Exception {
        return TestLibrary.wav(folder.getRoot(), path, 0);
    }

    /**
     * Matches the title exactly and returns null when no stored song has it; titles are the file
     * names without the .wav extension.
     */
    private SongModel song(String title) {
        return CodePlayer.realm.where(SongModel.class).equalTo("title", title).findFirst();
    }

    @Test
    public void scanStoresTheFolderSongsAndARescanAddsOnlyNewOnes() throws Exception {
        File mustapha = wav("Rock/Queen/Jazz/Mustapha.wav");
        wav("Pop/Abba/Arrival/Dancing Queen.wav");
        // Set before the provider is created, so the provider serves this temporary folder to the
        // scan.
        System.setProperty(MediaProvider.FOLDER_PROPERTY, folder.getRoot().getPath());
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        CodePlayer.realm = Realm.getDefaultInstance();

        new SongScanTask(RuntimeEnvironment.getApplication()).scanSongs();
        SongModel song = song("Mustapha");
        // Worked example: the path Rock/Queen/Jazz/Mustapha.wav yields album Jazz, artist Queen
        // and genre "Rock,", so the genre is stored with a trailing comma.
        assertEquals("Jazz/Queen/Rock,", song.getAlbum() + "/" + song.getArtist() + "/" + song.getGenre());
        assertEquals(mustapha.getAbsolutePath(), song.getPath());
        assertEquals("Mustapha.wav", song.getName());
        assertTrue(song.getCreateDate() > 0);
        assertEquals("Dancing Queen.wav", song("Dancing Queen").getName());

        // Changes to a stored Realm object must happen inside a write transaction; the rescan must
        // leave these two values as they are.
        CodePlayer.realm.beginTransaction();
        song.setCount(4);
        song.setLiked(true);
        CodePlayer.realm.commitTransaction();
        wav("Rock/Queen/Jazz/Bicycle Race.wav");
        new SongScanTask(RuntimeEnvironment.getApplication()).scanSongs();
        // Two songs from the first scan plus Bicycle Race make three, so the rescan did not store
        // the old files a second time.
        assertEquals(3, CodePlayer.realm.where(SongModel.class).count());
        assertEquals("Rock,", song("Bicycle Race").getGenre());
        assertEquals(4, song("Mustapha").getCount());
        assertTrue(song("Mustapha").isLiked());
    }
}
