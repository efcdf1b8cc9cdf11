package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.providers.media.MediaProvider;
import com.melvodor.musicplayer.CodePlayer;

import io.realm.Realm;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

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

    /** Writes a WAV file of one silent 8 kHz sample at genre/artist/album/title.wav. */
    private File wav(String path) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        ByteBuffer b = ByteBuffer.allocate(46).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(38).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2);
        Files.write(file.toPath(), b.array());
        return file;
    }

    private SongModel song(String title) {
        return CodePlayer.realm.where(SongModel.class).equalTo("title", title).findFirst();
    }

    @Test
    public void scanStoresTheFolderSongsAndARescanAddsOnlyNewOnes() throws Exception {
        File mustapha = wav("Rock/Queen/Jazz/Mustapha.wav");
        wav("Pop/Abba/Arrival/Dancing Queen.wav");
        System.setProperty(MediaProvider.FOLDER_PROPERTY, folder.getRoot().getPath());
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        CodePlayer.realm = Realm.getDefaultInstance();

        new SongScanTask(RuntimeEnvironment.getApplication()).scanSongs();
        SongModel song = song("Mustapha");
        assertEquals("Jazz/Queen/Rock,", song.getAlbum() + "/" + song.getArtist() + "/" + song.getGenre());
        assertEquals(mustapha.getAbsolutePath(), song.getPath());
        assertEquals("Mustapha.wav", song.getName());
        assertTrue(song.getCreateDate() > 0);
        assertEquals("Dancing Queen.wav", song("Dancing Queen").getName());

        CodePlayer.realm.beginTransaction();
        song.setCount(4);
        song.setLiked(true);
        CodePlayer.realm.commitTransaction();
        wav("Rock/Queen/Jazz/Bicycle Race.wav");
        new SongScanTask(RuntimeEnvironment.getApplication()).scanSongs();
        assertEquals(3, CodePlayer.realm.where(SongModel.class).count());
        assertEquals("Rock,", song("Bicycle Race").getGenre());
        assertEquals(4, song("Mustapha").getCount());
        assertTrue(song("Mustapha").isLiked());
    }
}
