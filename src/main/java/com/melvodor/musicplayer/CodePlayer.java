/*
 * Application subclass that initialises Realm and builds the shared ExoPlayer in onCreate, then
 * serves as a static hub. playQueue mirrors the player's media items by index, and the two
 * PublishSubjects broadcast play state and song changes. Static helpers build media items, load
 * embedded art, set and play the queue, and open the create-playlist dialog. All of this state is
 * static and unsynchronised.
 */
package com.melvodor.musicplayer;

import android.app.Application;
import android.content.ComponentName;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.databinding.CreatePlaylistBinding;
import app.listeners.CreatePlaylistClickListener;
import app.listeners.DismissClickListener;
import app.listeners.IncrementPlayCountTask;
import app.listeners.PlayerEventListener;
import app.listeners.SongChangeCallback;
import app.listeners.SongModel;

import io.realm.Realm;

import io.reactivex.subjects.PublishSubject;

/**
 * The application: holds the store and the player that every screen shares.
 */
public class CodePlayer extends Application {

    /** How long a song plays before its play count rises. */
    public static final long PLAY_COUNT_DELAY_MS = 30_000;

    /**
     * This class never assigns it, so findSong throws NullPointerException while it is null.
     */
    public static Realm realm;
    /**
     * Built in onCreate, so it is null until Application.onCreate has run.
     */
    public static ExoPlayer audioPlayer;
    /** The songs of the player's queue, index for index. */
    public static final List<SongModel> playQueue = new ArrayList<>();
    /** Is playing: published on every change. */
    public static final PublishSubject<Boolean> onPlayStateChangeObservable = PublishSubject.create();
    /** The song (or its tracks) changed. */
    public static final PublishSubject<Boolean> onSongStateChangeObservable = PublishSubject.create();
    /** The running PlayerControllerService, null when none runs. */
    public static ComponentName serviceHandle;
    public static boolean darkMode;
    public static boolean uiModeAware = true;
    public static String searchQuery = "";
    public static int selectedTab;
    /** 0 once the queue holds the Songs tab's list; any other value makes that tab load it again. */
    public static int queueType = -1;
    public static int activeInstanceId = -1;
    public static String lastSongId = "";
    public static AlertDialog createPlaylistDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init has to run before any Realm instance is opened.
        Realm.init(this);
        darkMode = isNight(getResources().getConfiguration());
        audioPlayer = new ExoPlayer.Builder(this).build();
        audioPlayer.addListener(new PlayerEventListener());
    }

    /** Night mode: the night bits of uiMode, whatever the UI type. */
    public static boolean isNight(Configuration config) {
        // For example, uiMode 0x21 (normal type 0x01 plus night-yes 0x20) masks with 0x30 to 0x20
        // and returns true. 0x11 masks to 0x10, which is night-no, and returns false.
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static SongModel findSong(String id) {
        // Returns the first match on the id field, or null when none matches.
        return realm.where(SongModel.class).equalTo("id", id).findFirst();
    }

    /** The song file's embedded art, null where it has none. */
    public static Bitmap loadBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException for an unusable path. That is a
            // RuntimeException, so this case also returns null.
            retriever.setDataSource(path);
            byte[] art = retriever.getEmbeddedPicture();
            return art == null ? null : BitmapFactory.decodeByteArray(art, 0, art.length);
        } catch (RuntimeException e) {
            return null;
        } finally {
            // An exception thrown from a finally block would replace the value being returned, so
            // any failure of release is swallowed here.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Puts the songs into the player (media id = song id, uri = its path) and into playQueue. */
    public static void setQueue(List<SongModel> songs, boolean replace) {
        // Runs first, so every setQueue, whether it replaces or appends, drops the claim held by
        // queueType and activeInstanceId.
        releaseQueue();
        // With replace false the songs are appended. playQueue and the player's items then stay
        // aligned by index only if they were aligned before.
        if (replace) {
            playQueue.clear();
            audioPlayer.clearMediaItems();
        }
        for (SongModel song : songs) {
            playQueue.add(song);
            audioPlayer.addMediaItem(mediaItem(song));
        }
    }

    /**
     * The queue is no longer the Songs tab's or an open list's: the next tap there loads its list
     * again, and the caller that loads it claims it.
     */
    public static void releaseQueue() {
        queueType = activeInstanceId = -1;
    }

    /** The player's item for a song: media id = song id, uri = its file. */
    public static MediaItem mediaItem(SongModel song) {
        return new MediaItem.Builder().setMediaId(song.getId()).setUri(Uri.fromFile(new File(song.getPath()))).build();
    }

    /** Plays the queue from song i. */
    public static void playAt(int i) {
        // Seeks to the start of item i in the player's list, which is the song at index i of
        // playQueue.
        audioPlayer.seekTo(i, 0);
        startPlayback();
    }

    public static void startPlayback() {
        // prepare comes before play, so a player in the idle state, such as after a new queue,
        // loads its media before it starts.
        audioPlayer.prepare();
        audioPlayer.play();
    }

    public static void showCreatePlaylistDialog(LayoutInflater inflater) {
        CreatePlaylistBinding binding = DataBindingUtil.inflate(inflater, R.layout.create_playlist, null, false);
        binding.btnOk.setOnClickListener(new CreatePlaylistClickListener(binding));
        binding.btnCancel.setOnClickListener(DismissClickListener.instance);
        createPlaylistDialog = new AlertDialog.Builder(inflater.getContext()).setView(binding.getRoot()).create();
        createPlaylistDialog.show();
    }

    /**
     * Follows one song: after it has played PLAY_COUNT_DELAY_MS its count rises, unless playback
     * is paused by then (IncrementPlayCountTask) or another song becomes the current one first
     * (SongChangeCallback).
     */
    public static class PlaybackTracker {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public PlaybackTracker(String songId) {
            onSongStateChangeObservable.subscribe(new SongChangeCallback(this, songId));
            // For example, a tracker made at t=0 posts its count task for t=30 s, which is
            // PLAY_COUNT_DELAY_MS, on the main thread.
            handler.postDelayed(new IncrementPlayCountTask(this, songId), PLAY_COUNT_DELAY_MS);
        }
    }
}
