/*
 * Full-screen player screen that drives the shared CodePlayer.audioPlayer and mirrors its state
 * back into the views. Button clicks, swipes and the song seek bar send commands to the player.
 * Two subscriptions to CodePlayer's play-state and song-state observables, plus a ProgressUpdater
 * ticking once a second, push player state back into the layout. A PopupWindow holding a volume
 * seek bar is kept in step with the music stream through VolumeObserver and the hardware volume
 * keys; hideVolumeRunnable is re-posted three seconds after each interaction. The active flag
 * decides whether onPause and onDestroy start PlayerControllerService, and onResume stops that
 * service again.
 */
package com.melvodor.musicplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.listeners.ActivityCallbackAdapter;
import app.listeners.DismissDialogRunnable;
import app.listeners.HeartIconUpdater;
import app.listeners.MainActivityPlaybackListener;
import app.listeners.PlayPauseIconListener;
import app.listeners.PlaylistMenuClickListener;
import app.listeners.SongModel;
import app.databinding.VolumeBinding;
import app.databinding.PlayerFragmentBindingBase;
import app.gesture.SwipeTouchListener;
import app.model.playlist.PlaylistModel;
import app.music.player.volume.VolumeObserver;

import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.service.PlayerControllerService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, VolumeObserver.Listener {

    /**
     * Set in onCreate; every view method below assumes onCreate has run.
     */
    public PlayerFragmentBindingBase binding;
    public VolumeBinding volumeBinding;
    public PopupWindow volumePopup;
    public CompositeDisposable disposables;
    /**
     * The song whose Realm change listener currently drives the heart icon; replaced in
     * updateNowPlaying and detached in onDestroy.
     */
    public SongModel nowPlayingSong;
    /**
     * Refreshed from the player's current window index on each click and seek-bar release, so it
     * reflects the last interaction rather than live playback.
     */
    public int currentIndex;
    public ProgressUpdater progressUpdater;
    public VolumeObserver volumeObserver;
    public View popupView;
    public Handler handler;

    public Runnable hideVolumeRunnable = new DismissDialogRunnable(this);
    /**
     * Stays true while this screen may hand playback to the background service. It is cleared when
     * the user moves to another screen of this app, goes back or rotates, so onPause and onDestroy
     * do not start PlayerControllerService in those cases.
     */
    public boolean active = true;


    /**
     * Runs before onCreate, so CodePlayer.realm must already be open when the activity is
     * instantiated. needsInitialUpdate makes the first ProgressUpdater tick fill in the song
     * details.
     */
    public MainActivity(){
        super();
        playlists = CodePlayer.realm.where(PlaylistModel.class).findAll();
        needsInitialUpdate = true;
        currentIndex = 0;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Inflated without a parent because its root later becomes the content of volumePopup
        // rather than part of the activity layout.
        volumeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.volum_control,
                null, false);
        volumeObserver = new VolumeObserver(this.getApplicationContext(), this);
        // Observes all of Settings.System, descendants included, so outside volume changes reach
        // VolumeObserver; onDestroy unregisters it.
        this.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        binding.btnLike.setOnClickListener(this);
        binding.btnPlay.setOnClickListener(this);
        binding.btnShuffle.setOnClickListener(this);
        binding.btnRepeat.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnPrevious.setOnClickListener(this);
        binding.volumeImg.setOnClickListener(this);
        binding.songTitle.setSelected(true);
        binding.singerName.setSelected(true);
        binding.albumName.setSelected(true);
        binding.songTime.setOnSeekBarChangeListener(this);
        // Vertical swipes on the artwork card open the current queue (up) or act like back (down).
        binding.cardView.setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public void onSwipeUp() {
                launchSongList(MainActivity.this);
            }

            @Override
            public void onSwipeDown() {
                onBackPressed();
            }
        });
        // The controls area also handles horizontal swipes, which skip only when the player
        // reports a neighbouring item, so a swipe at either end of the queue does nothing.
        findViewById(R.id.linearLayout).setOnTouchListener(new SwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                if (CodePlayer.audioPlayer.hasPrevious()) CodePlayer.audioPlayer.previous();
            }

            @Override
            public void onSwipeLeft() {
                if (CodePlayer.audioPlayer.hasNext()) CodePlayer.audioPlayer.next();
            }

            @Override
            public void onSwipeDown() {
                onBackPressed();
            }

            @Override
            public void onSwipeUp() {
                launchSongList(MainActivity.this);
            }
        });
        // The bar's range is the stream's own index range, so a progress value can be passed
        // straight to setStreamVolume in onProgressChanged.
        volumeBinding.seekBar.setMax(volumeObserver.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBinding.seekBar.setProgress(volumeObserver.getCurrentVolume());
        volumeBinding.seekBar.setOnSeekBarChangeListener(this);
        volumeBinding.muteVolume.setOnClickListener(this);
        volumeBinding.highVolume.setOnClickListener(this);
        // add transition names for shared element animations
        ViewCompat.setTransitionName(binding.root, "song:art");
        ViewCompat.setTransitionName(binding.songTitle, "song:title");
        ViewCompat.setTransitionName(binding.albumName, "song:album");
        ViewCompat.setTransitionName(binding.singerName, "song:singer");
        ViewCompat.setTransitionName(binding.btnNext, "player:next");
        ViewCompat.setTransitionName(binding.btnPlay, "player:play");
        // observe the playback state changes
        disposables = new CompositeDisposable();
        final Disposable iconWatcher = CodePlayer.onPlayStateChangeObservable.subscribe(
                new PlayPauseIconListener(this));
        final Disposable songUpdater = CodePlayer.onSongStateChangeObservable.subscribe(
                new MainActivityPlaybackListener(this));
        disposables.add(iconWatcher);
        disposables.add(songUpdater);
        binding.addToPlaylist.setOnClickListener(new PlaylistMenuClickListener(this));
    }

    public RealmResults<PlaylistModel> playlists;

    /**
     * Hands the queue to SongListActivity through its static fields, which that screen reads in
     * onCreate. The "current" list type makes it index into the existing queue without replacing
     * it. The FROM_ACTIVITY extra makes its back press skip opening the dashboard. Clearing active
     * keeps the coming onPause from starting the service.
     */
    public static void launchSongList(final MainActivity dashboardActivity) {
        dashboardActivity.active = false;
        SongListActivity.pendingSongs = CodePlayer.playQueue;
        SongListActivity.pendingTitle = "Now Playing";
        SongListActivity.listTitle = "current";
        Intent launchIntent = new Intent(dashboardActivity.getApplicationContext(),
                SongListActivity.class);
        launchIntent.putExtra("FROM_ACTIVITY", "A");
        dashboardActivity.startActivity(launchIntent);
    }

    public boolean needsInitialUpdate;

    /**
     * The popup is built once and reused. Each call cancels every pending message on the handler
     * and posts the hide runnable again, so the popup stays up until three seconds after the
     * latest call. The handler is created lazily on the calling thread.
     */
    public final void showVolumePopup() {
        if (volumePopup == null) {
            popupView = volumeBinding.getRoot();
            volumePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            volumePopup.setElevation(2);
            volumePopup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        if (!volumePopup.isShowing()) {
            volumePopup.showAsDropDown(findViewById(R.id.linearLayout));
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        else handler = new Handler();
        handler.postDelayed(hideVolumeRunnable, 3000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Disposed here as well as in onDestroy; a second dispose on the same CompositeDisposable
        // has no effect.
        disposables.dispose();
        active = false;

        // A FROM_ACTIVITY extra means another screen started this one, so back simply returns
        // there; otherwise the dashboard is opened.
        if(getIntent().getStringExtra("FROM_ACTIVITY") != null) return;
        final Intent dashboardIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(dashboardIntent);
    }

    @Override
    public void onClick(View view) {
        currentIndex = CodePlayer.audioPlayer.getCurrentWindowIndex();
        if (view == binding.btnPlay) {
            if (CodePlayer.audioPlayer.isPlaying())CodePlayer.audioPlayer.setPlayWhenReady(false);
            else CodePlayer.audioPlayer.setPlayWhenReady(true);
        }
        else if (view == volumeBinding.highVolume) {
            volumeBinding.seekBar.setProgress(100);
            CodePlayer.audioPlayer.setDeviceVolume(100);
        }
        else if (view == volumeBinding.muteVolume) {
            volumeBinding.seekBar.setProgress(0);
            CodePlayer.audioPlayer.setDeviceMuted(true);
        }
        else if(view == binding.volumeImg) showVolumePopup();
        else if (view == binding.btnRepeat) {
            // Steps through the three player repeat constants in order OFF(0), ONE(1), ALL(2),
            // then back to OFF; for example ALL gives (2+1)%3 = 0.
            int index = (CodePlayer.audioPlayer.getRepeatMode() + 1) % 3;
            CodePlayer.audioPlayer.setRepeatMode(index);
        }
        else if (view == binding.btnShuffle) {
            CodePlayer.audioPlayer.setShuffleModeEnabled(!CodePlayer.audioPlayer.getShuffleModeEnabled());
        }
        else if (view == binding.btnNext) {
            CodePlayer.audioPlayer.next();
        }
        else if (view == binding.btnPrevious) {
            CodePlayer.audioPlayer.previous();
        }
        else if(view == binding.btnLike) {
            final String sr = CodePlayer.audioPlayer.getCurrentMediaItem().mediaId;
            final SongModel song = CodePlayer.realm.where(SongModel.class).equalTo("id", sr).findFirst();
            CodePlayer.realm.beginTransaction();
            song.setLiked(!song.isLiked());
            CodePlayer.realm.commitTransaction();
        }
        // Runs after every click so the shuffle, repeat, next and previous tints match whatever
        // the branch above changed.
        updateControls();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Only the volume bar is handled here; the song bar seeks on release in
        // onStopTrackingTouch.
        if(seekBar == volumeBinding.seekBar){
            // Writes only when the bar differs from the stream. Setting the bar to the current
            // volume, as dispatchKeyEvent does, therefore does not echo back into the
            // AudioManager.
            if (progress != volumeObserver.getCurrentVolume()) {
                // mark the change as made from here before touching the stream volume
                volumeObserver.internalChange = true;
                volumeObserver.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
                        AudioManager.FLAG_PLAY_SOUND);
                volumeObserver.audioManager.adjustVolume(AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_PLAY_SOUND);
            }
            // Any change to the volume bar, by the user or in code, keeps the popup open for
            // another three seconds.
            showVolumePopup();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(seekBar == binding.songTime){
            currentIndex = CodePlayer.audioPlayer.getCurrentWindowIndex();
            // Song-bar progress is in seconds, because updateNowPlaying sets its max to
            // duration/1000. A release at 90 therefore seeks to 90,000 ms within the current item.
            CodePlayer.audioPlayer.seekTo(currentIndex, (long) (1000 * seekBar.getProgress()));
        }
    }

    /**
     * Refreshes the time labels and seek bar once a second on the thread that created it. It
     * starts at construction and keeps posting itself until the activity pauses or is destroyed.
     * The host must be an ActivityCallbackAdapter, or run() throws ClassCastException.
     */
    public static class ProgressUpdater implements Runnable {

        public interface  ProgressHost {
        }
        public final Player player;
        public final ProgressHost host;
        public final Handler handler;

        public ProgressUpdater(Player player, ProgressHost host) {
            this.player = player;
            this.host = host;
            handler = new Handler();
            handler.post(this);
        }
        @Override
        public void run() {
            long currentPosition = player.getCurrentPosition();
            final MainActivity activity = ((ActivityCallbackAdapter) host).activity;
            // The first tick after construction fills in the song details. Any exception, such as
            // no current media item, is swallowed and the flag is cleared anyway, so this is tried
            // once per activity instance.
            if(activity.needsInitialUpdate) { // to update the song info
                try {
                    activity.updateNowPlaying();
                } catch (Exception e) {}
                activity.needsInitialUpdate = false;
            }
            long duration = CodePlayer.audioPlayer.getDuration();
            activity.binding.startTiming.setText(activity.formatTime(currentPosition));
            // Shows the remaining time, whereas updateNowPlaying writes the full duration into the
            // same label until this first runs.
            activity.binding.endTiming.setText(String.format("-%s", activity.formatTime(duration - currentPosition)));
            activity.binding.songTime.setProgress((int) currentPosition / 1000);
            activity.binding.executePendingBindings();
            // Re-posting keeps the loop alive; onPause and onDestroy stop it by removing this
            // runnable from the same handler.
            handler.postDelayed(this, 1000);
        }
    }

    /**
     * Throws NullPointerException when the player has no current item; callers such as
     * ProgressUpdater catch it.
     */
    public final void updateNowPlaying() {
        Objects.requireNonNull(CodePlayer.audioPlayer.getCurrentMediaItem());
        final long currentPosition = CodePlayer.audioPlayer.getCurrentPosition();
        final long duration = CodePlayer.audioPlayer.getDuration();
        binding.startTiming.setText(formatTime(currentPosition));
        binding.endTiming.setText(String.format("-%s", formatTime(duration)));
        binding.songTime.setMax((int) (duration / 1000));
        binding.songTime.setProgress((int) (currentPosition / 1000));
        // Listeners on the previous song are removed before one is added to the new song, so the
        // heart icon follows only the song now playing.
        if(nowPlayingSong != null) nowPlayingSong.removeAllChangeListeners();
        nowPlayingSong = CodePlayer.findSong(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId);
        nowPlayingSong.addChangeListener(new HeartIconUpdater(this));
        binding.btnLike.setImageResource(nowPlayingSong.isLiked() ? R.drawable.ic_red_heart : R.drawable.ic_heart);
        binding.songTitle.setText(nowPlayingSong.getTitle());
        binding.singerName.setText(nowPlayingSong.getArtist());
        binding.albumName.setText(nowPlayingSong.getAlbum());
        Bitmap bitmap = CodePlayer.loadBitmap(nowPlayingSong.getPath());
        // Falls back to the app's music icon when the song file has no artwork.
        if(bitmap == null) bitmap = BitmapFactory.decodeResource(
                getApplication().getResources(), R.drawable.ic_music_player);
        binding.exoArtwork.setImageBitmap(bitmap);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each formatted with the two_digits
     * string. For example 3,725,000 ms gives 1 h 2 min 5 s as three fields, while 125,000 ms gives
     * 2 min 5 s and omits the hour field.
     */
    public String formatTime(final long ms) {
        long x = ms / 1000;
        long seconds = x % 60;
        x /= 60;
        long minutes = x % 60;
        x /= 60;
        long hours = x;
        if (hours > 0)
            return String.format(getString(R.string.two_digits), hours) + ":"
                    + String.format(getString(R.string.two_digits), minutes) + ":"
                    + String.format(getString(R.string.two_digits), seconds);
        else
            return String.format(getString(R.string.two_digits), minutes) + ":"
                    + String.format(getString(R.string.two_digits), seconds);
    }

    /**
     * Creates the ProgressUpdater only while the field is null. onPause stops it and clears the
     * field, so the next start or resume creates a new one.
     */
    public final void updatePlayState() {
        if(progressUpdater == null) progressUpdater = new ProgressUpdater(
                CodePlayer.audioPlayer, new ActivityCallbackAdapter(this));
        binding.btnPlay.setImageResource(CodePlayer.audioPlayer.isPlaying() ?
                R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24);
        updateControls();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // The key is consumed, so the music volume is stepped here, once per press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) volumeObserver.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
                // The popup and bar update on both the down and up events of a key, though the
                // volume steps only on down.
                showVolumePopup();
                // The bar is set to the value the stream now has, so onProgressChanged sees no
                // difference and does not write it back.
                volumeBinding.seekBar.setProgress(volumeObserver.getCurrentVolume());
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Clearing active keeps the pause and destroy of this instance from starting the service.
        // Dark mode is updated before recreate so the new instance tints its icons with it.
        active = false;
        if(CodePlayer.uiModeAware) CodePlayer.darkMode = CodePlayer.isNight(newConfig);
        super.onConfigurationChanged(newConfig);
        recreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart calls updatePlayState from API 24, onResume below it; onResume also restarts the
        // updater that onPause stopped. From API 24 a started but unresumed activity can be visible
        // in multi-window mode.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) updatePlayState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 24 this is the only place the updater starts. From API 24 it runs again only
        // when onPause has cleared progressUpdater.
        if (Util.SDK_INT < Build.VERSION_CODES.N || progressUpdater == null) updatePlayState();
        active = true;
        // While this screen is in front, any background player service is stopped; onPause starts
        // it again if needed.
        if(CodePlayer.serviceHandle != null){
            stopService(new Intent(getApplicationContext(), PlayerControllerService.class));
            CodePlayer.serviceHandle = null;
        }
    }

    public void updateControls(){
        // An enabled shuffle is drawn in the theme's foreground colour (white in dark mode, black
        // otherwise) and a disabled one in gray.
        tintImage(binding.btnShuffle, R.drawable.ic_shuffle,
                CodePlayer.audioPlayer.getShuffleModeEnabled() ?
                        (CodePlayer.darkMode ? R.color.white : R.color.black)
                        : R.color.gray_888);
        // repeat, next and previous buttons
        switch (CodePlayer.audioPlayer.getRepeatMode()) {
            case Player.REPEAT_MODE_ALL:
                tintImage(binding.btnRepeat, R.drawable.ic_round_repeat_24,
                        !CodePlayer.darkMode ? R.color.black : R.color.white);
                break;
            case Player.REPEAT_MODE_ONE:
                tintImage(binding.btnRepeat, R.drawable.ic_round_repeat_one_24,
                        !CodePlayer.darkMode ? R.color.black : R.color.white);
                break;
            case Player.REPEAT_MODE_OFF:
                tintImage(binding.btnRepeat, R.drawable.ic_round_repeat_24,
                        R.color.gray_888);
        }
        // set enabled or disabled state
        binding.btnNext.setEnabled(CodePlayer.audioPlayer.hasNext());
        // Passing 0 as the image keeps the current drawable and changes only its tint.
        tintImage(binding.btnNext, 0, CodePlayer.audioPlayer.hasNext() ?
                (CodePlayer.darkMode ? R.color.white : R.color.black) : R.color.gray_888);

        binding.btnPrevious.setEnabled(CodePlayer.audioPlayer.hasPrevious());
        tintImage(binding.btnPrevious, 0, CodePlayer.audioPlayer.hasPrevious() ?
                (CodePlayer.darkMode ? R.color.white : R.color.black): R.color.gray_888);
        binding.executePendingBindings();
    }

    /**
     * Sets the drawable only for a positive resource id. A tint lookup that throws, for example
     * for an unknown colour id, leaves the old filter in place.
     */
    public void tintImage(ImageView imageView, int image, int tint){
        if(image > 0) imageView.setImageResource(image);
        try {
            imageView.setColorFilter(
                    ContextCompat.getColor(getApplicationContext(), tint),
                    PorterDuff.Mode.SRC_IN
            );
        } catch (Exception ignore) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the once-a-second loop and drops the instance, so the next onStart or onResume
        // builds a new one.
        if (progressUpdater != null) progressUpdater.handler.removeCallbacks(progressUpdater);
        progressUpdater = null;
        // Playback moves to the foreground service only when none is running, the user is not
        // moving to another screen of this app, and music is playing.
        if(CodePlayer.serviceHandle == null && active && CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.serviceHandle = Util.startForegroundService(this,
                    new Intent(getApplicationContext(), PlayerControllerService.class));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressUpdater != null) progressUpdater.handler.removeCallbacks(progressUpdater);
        progressUpdater = null;
        // Detaches the heart-icon listener so the Realm object no longer calls into this destroyed
        // activity.
        if(nowPlayingSong != null) nowPlayingSong.removeAllChangeListeners();
        this.getApplicationContext().getContentResolver().unregisterContentObserver(volumeObserver);
        // Repeats the onPause check because active or the service handle may have changed since
        // the pause.
        if(CodePlayer.serviceHandle == null && active && CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.serviceHandle = Util.startForegroundService(this,
                    new Intent(getApplicationContext(), PlayerControllerService.class));

        }
        disposables.dispose();
    }

}
