/*
 * Hosts the bottom navigation over three top-level screens and a mini player that follows
 * CodePlayer.audioPlayer through two Rx subscriptions. When the screen leaves the foreground
 * during playback, it starts PlayerControllerService and keeps the result in
 * CodePlayer.serviceHandle. onResume stops that service and clears the handle. The static
 * inForeground flag is set to false by onConfigurationChanged before recreate() and set back to
 * true by onResume. This keeps a rotation or theme change from starting the service.
 * subscribeToPlayer runs from onCreate and again from each onResume, building a fresh
 * CompositeDisposable each time; onPause disposes that composite and sets it to null.
 */
package com.melvodor.musicplayer.dashboard;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.listeners.SongModel;
import app.dashboard.listeners.ResetFlagRunnable;
import app.dashboard.listeners.PlayPauseClickListener;
import app.dashboard.listeners.PlayStateListener;
import app.dashboard.listeners.PlaybackRefreshListener;
import app.dashboard.listeners.NavigationTitleListener;
import app.dashboard.listeners.NextButtonListener;
import app.dashboard.listeners.OpenPlayerClickListener;
import app.databinding.DashboardBindingBase;
import com.google.android.exoplayer2.util.Util;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.service.PlayerControllerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class DashboardActivity extends AppCompatActivity {

    /**
     * Static, so the same value is used again when the activity is recreated; each onCreate
     * navigates to it.
     */
    public static int defaultDestination = R.id.navigation_library;
    /**
     * Shared by every instance: false only between a configuration change and the next onResume.
     */
    public static boolean inForeground = true;

    /**
     * Set by the first Back press; while it is true, the next Back press exits the app.
     */
    public boolean backPressedOnce = false;
    public DashboardBindingBase binding;
    public CompositeDisposable disposables;
    /**
     * onCreate's subscriptions: they keep the mini player current while another screen is in
     * front, until onDestroy.
     */
    public CompositeDisposable createdDisposables;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            // Exit path: PlayStateListener is told first, then finishAffinity closes this activity
            // and every activity below it in the task.
            PlayStateListener.onAppExit();
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // A ResetFlagRunnable built from this activity is posted to run 2000 ms later.
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These three destinations are top level, so the action bar shows no Up arrow on them.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(R.id.navigation_library, R.id.navigation_search, R.id.navigation_playlist);
        AppBarConfiguration mAppBarConfiguration = builder.build();
        View navHostView;
        // requireViewById exists only from API 28; the older branch repeats its null check and
        // message by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController controller = Navigation.findNavController(navHostView);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        NavigationUI.setupActionBarWithNavController(this, controller, mAppBarConfiguration);
        BottomNavigationView navView = binding.navView;
        NavigationUI.setupWithNavController(navView, controller);
        WeakReference<BottomNavigationView> weakereNavView = new WeakReference<>(navView);
        // Runs on every creation, so a recreated activity opens on defaultDestination, not on the
        // last screen shown.
        controller.navigate(defaultDestination, null, null);
        controller.addOnDestinationChangedListener(new NavigationTitleListener(this));

        binding.miniPlayer.btnNext.setOnClickListener(NextButtonListener.instance);
        binding.miniPlayer.btnPlay.setOnClickListener(PlayPauseClickListener.instance);
        // The mini player row is shown only while audio is playing; if updateMiniPlayer throws,
        // the row stays visible with its previous content.
        if (CodePlayer.audioPlayer.isPlaying()) {
            binding.miniPlayer.itemsSong.setVisibility(View.VISIBLE);
            try {
                this.updateMiniPlayer();
            } catch (Exception ignored) {
            }
        } else {
            binding.miniPlayer.itemsSong.setVisibility(View.GONE);
        }
        binding.miniPlayer.itemsSong.setOnClickListener(new OpenPlayerClickListener(this));
        this.subscribeToPlayer();
        // At this point createdDisposables refers to the same CompositeDisposable object that
        // subscribeToPlayer just stored in disposables.
        createdDisposables = disposables;
        binding.executePendingBindings();
    }

    /**
     * Looks up the SongModel by the current media item's mediaId and fills in the title, the
     * artist and the art. The drawable is used when loadBitmap returns null. The next button is
     * tinted to show whether there is a following item. With no current item, requireNonNull
     * throws a NullPointerException, which onCreate catches and ignores.
     */
    public final void updateMiniPlayer() {
        Objects.requireNonNull(CodePlayer.audioPlayer.getCurrentMediaItem());
        SongModel song = CodePlayer.findSong(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId);
        binding.miniPlayer.lblTitle.setText(song.getTitle());
        binding.miniPlayer.lblOption.setText(song.getArtist());
        Bitmap icon = CodePlayer.loadBitmap(song.getPath());

        if (null != icon) {
            binding.miniPlayer.imgSongArt.setImageBitmap(icon);
        } else {
            binding.miniPlayer.imgSongArt.setImageResource(R.drawable.ic_music_player);
        }
        ImageView nextButton = binding.miniPlayer.btnNext;
        // Example: hasNext true with darkMode true gives white, and with darkMode false gives
        // black; hasNext false gives gray_888 in either mode.
        int nextButtonColor = CodePlayer.audioPlayer.hasNext() ? (CodePlayer.darkMode ? R.color.white : R.color.black) : R.color.gray_888;
        try {
            nextButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), nextButtonColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
        }
        binding.executePendingBindings();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Cleared before recreate(), so this instance's onPause and onDestroy skip starting the
        // service; the new instance's onResume sets it back to true.
        inForeground = false;
        if (CodePlayer.uiModeAware) {
            // darkMode follows the system night mode only when uiModeAware is set; otherwise it
            // keeps its value.
            CodePlayer.darkMode = CodePlayer.isNight(newConfig);
        }
        super.onConfigurationChanged(newConfig);
        this.recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions made in onCreate, so the listeners no longer reach this destroyed
        // activity.
        createdDisposables.dispose();
        // The service starts only once (serviceHandle still null), only outside a configuration
        // change, and only while the player is playing.
        if (null != CodePlayer.serviceHandle) return;
        if (!inForeground) return;
        if (!CodePlayer.audioPlayer.isPlaying()) return;
        CodePlayer.serviceHandle = Util.startForegroundService(
                this,
                new Intent(
                        this.getApplicationContext(),
                        PlayerControllerService.class
                )
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // A non-null serviceHandle marks that the service was started, which stops a second
        // start here or in onDestroy.
        if (null == CodePlayer.serviceHandle && inForeground && CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.serviceHandle = Util.startForegroundService(
                    this,
                    new Intent(
                            this.getApplicationContext(),
                            PlayerControllerService.class
                    )
            );
        }
        // Nulled after disposal; the next onResume's subscribeToPlayer assigns a new composite.
        disposables.dispose();
        disposables = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        inForeground = true;
        // Back in front: stopping the service and clearing the handle allows the next onPause to
        // start it again.
        if (null != CodePlayer.serviceHandle) {
            this.stopService(
                    new Intent(
                            this.getApplicationContext(),
                            PlayerControllerService.class
                    )
            );
            CodePlayer.serviceHandle = null;
        }
        this.subscribeToPlayer();
    }

    /**
     * Builds a new composite each call and subscribes a PlayStateListener and a
     * PlaybackRefreshListener, both bound to this activity, to CodePlayer's play-state and
     * song-state observables.
     */
    public final void subscribeToPlayer() {
        disposables = new CompositeDisposable();
        Disposable disposablePlayState = CodePlayer.onPlayStateChangeObservable.subscribe(new PlayStateListener(this));
        Disposable playbackRefreshDisposable = CodePlayer.onSongStateChangeObservable.subscribe(new PlaybackRefreshListener(this));
        disposables.add(disposablePlayState);
        disposables.add(playbackRefreshDisposable);
    }
}
