/*
 * Builds a small music library on disk and drives the Robolectric environment around the app's
 * static player, CodePlayer. wav writes silent audio files in genre/artist/album folders, and scan
 * serves that folder through the media provider and loads it into the Realm store. idle and
 * untilPlaying advance the main looper while giving the player thread real time to run, and
 * playStateListeners counts the player's play-state subscribers. In every test, each file is
 * written with wav before scan is called.
 */
package com.melvodor.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.listeners.SongModel;
import app.listeners.SongScanTask;

import com.android.providers.media.MediaProvider;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Test data: silent WAV files in a media folder that the media library stand-in serves. */
public final class TestLibrary {

    /** Writes a silent 8 kHz, 8-bit mono WAV file of the given seconds at genre/artist/album/title.wav. */
    public static File wav(File root, String path, int seconds) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // One byte per sample at 8000 samples a second, so 35 seconds gives 280000 data bytes;
        // zero seconds still gets one byte, so the data chunk is never empty.
        int size = Math.max(1, seconds * 8000);
        // 44 bytes is the size of the canonical RIFF/WAVE header written next, and WAV fields are
        // little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the data. The fmt chunk holds 16 bytes: PCM, mono, 8000 Hz, 8000 bytes a second,
        // 1-byte blocks, 8 bits. The loop that follows fills the data with 0x80, the midpoint of
        // unsigned 8-bit PCM, which is silence.
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(size);
        while (b.hasRemaining()) b.put((byte) 0x80);
        Files.write(file.toPath(), b.array());
        return file;
    }

    /** Serves the folder as the device's media library, opens the store and scans it; returns the songs by title. */
    public static RealmResults<SongModel> scan(File root) {
        // Set before the provider is created and the scan runs, so both see this test's folder.
        System.setProperty(MediaProvider.FOLDER_PROPERTY, root.getPath());
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // The scan and the query below both use the static CodePlayer.realm, so it is opened
        // first.
        CodePlayer.realm = Realm.getDefaultInstance();
        new SongScanTask(RuntimeEnvironment.getApplication()).scanSongs();
        // Sorted by title, so index order is title order, for example Dancing Queen, Money,
        // Mustapha.
        return CodePlayer.realm.where(SongModel.class).findAll().sort("title");
    }

    /** Lets the main looper, and the player thread that waits on the same clock, run for the given time. */
    public static void idle(long millis) throws InterruptedException {
        // Runs in steps of 10 ms and rounds up, so idle(25) runs three steps, 30 ms of looper
        // time. The 1 ms real sleep after each step lets the player thread catch up.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
        }
    }

    /** How many subscribers the player's play state has: one for each screen that listens to it. */
    public static int playStateListeners() {
        // Reads the observable's private subscribers field by reflection; the length of the array
        // it currently holds is the count.
        AtomicReference<Object[]> subscribers = ReflectionHelpers.getField(CodePlayer.onPlayStateChangeObservable, "subscribers");
        return subscribers.get().length;
    }

    /** Idles in steps of 10 ms until the player plays, for at most 20 s of real time. */
    public static void untilPlaying() throws InterruptedException {
        // Each round takes about 10 ms of real time (1 ms inside idle, 9 ms here), so 2000 rounds
        // make 20 s. If playback never starts, the loop just ends and the caller's later asserts
        // decide.
        for (int i = 0; i < 2000 && !CodePlayer.audioPlayer.isPlaying(); i++) {
            idle(10);
            Thread.sleep(9);
        }
    }
}
