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

import b.b.c.i;
import b.k.d_2;
import b.r.v.c_2;

import app.listeners.SongModel;
import app.dashboard.listeners.ResetFlagRunnable;
import app.dashboard.listeners.PlayPauseClickListener;
import app.dashboard.listeners.PlayStateListener;
import app.dashboard.listeners.PlaybackRefreshListener;
import app.dashboard.listeners.NavigationTitleListener;
import app.dashboard.listeners.NextButtonListener;
import app.dashboard.listeners.OpenPlayerClickListener;
import app.databinding.DashboardBindingBase;
import c.d.a.b.f2.a0;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.service.PlayerControllerService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import e.a.c.a_2;
import e.a.c.b_2;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Hosts bottom navigation and the mini player. Playback moves to PlayerControllerService when the
 * screen is left while playing, and the service stops again on resume.
 */
public class DashboardActivity extends i {

    public static int defaultDestination = R.id.navigation_library;
    /**
     * Static, so it is shared across instances and survives recreate(); onConfigurationChanged
     * clears it so the outgoing instance does not start the service.
     */
    public static boolean inForeground = true;

    public boolean backPressedOnce = false;
    public DashboardBindingBase binding;
    public a_2 disposables;

    @Override
    public void onBackPressed() {
        // A second BACK while backPressedOnce is still set calls onAppExit and finishes every
        // activity in this task.
        if (backPressedOnce) {
            PlayStateListener.onAppExit();
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // ResetFlagRunnable is posted 2000 ms later and gets this activity.
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DashboardBindingBase) d_2.d(this, R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        q().A(toolbar);
        c_2.b_2 builder = new c_2.b_2(R.id.navigation_library, R.id.navigation_search, R.id.navigation_playlist);
        c_2 mAppBarConfiguration = new c_2(builder.a, null, null, null);
        View navHostView;
        // requireViewById exists only from API 28; the older branch throws the same way when the
        // view is missing.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = requireViewById(R.id.nav_host_fragment);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController controller = b.l.a_2.e(navHostView);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362148");
        }
        controller.a(new b.r.v.b_2(this, mAppBarConfiguration));
        BottomNavigationView navView = binding.navView;
        navView.setOnNavigationItemSelectedListener(new b.r.v.d_2(controller));
        WeakReference<BottomNavigationView> weakereNavView = new WeakReference<>(navView);
        controller.a(new b.r.v.e_2(weakereNavView, controller));
        controller.e(defaultDestination, null, null);
        controller.a(new NavigationTitleListener(this));

        binding.miniPlayer.nextButton.setOnClickListener(NextButtonListener.INSTANCE);
        binding.miniPlayer.playPauseButton.setOnClickListener(PlayPauseClickListener.INSTANCE);
        if (CodePlayer.player.B()) {
            binding.miniPlayer.container.setVisibility(View.VISIBLE);
            // A failure here is ignored, so the mini player stays visible with whatever it showed
            // before.
            try {
                this.updateMiniPlayer();
            } catch (Exception ignored) {
            }
        } else {
            binding.miniPlayer.container.setVisibility(View.GONE);
        }
        binding.miniPlayer.container.setOnClickListener(new OpenPlayerClickListener(this));
        this.subscribeToPlayer();
        binding.c();
    }

    /**
     * Throws if the player has no current item. The album art falls back to the app icon when none
     * is found.
     */
    public final void updateMiniPlayer() {
        Objects.requireNonNull(CodePlayer.player.u());
        SongModel song = CodePlayer.getSongById(CodePlayer.player.u().a);
        binding.miniPlayer.titleText.setText(song.getTitle());
        binding.miniPlayer.artistText.setText(song.getArtist());
        Bitmap icon = CodePlayer.getAlbumArt(song.getPath());

        if (null != icon) {
            binding.miniPlayer.albumArt.setImageBitmap(icon);
        } else {
            binding.miniPlayer.albumArt.setImageResource(R.drawable.ic_music_player);
        }
        ImageView nextButton = binding.miniPlayer.nextButton;
        // The next button is white in night mode or black otherwise when a next track exists, and
        // gray_888 when none does.
        int nextButtonColor = CodePlayer.player.hasNext() ? (CodePlayer.nightMode ? R.color.white : R.color.black) : R.color.gray_888;
        try {
            nextButton.setColorFilter(b.h.d.a_2.a(getApplicationContext(), nextButtonColor), PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
        }
        binding.c();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Cleared before recreate() so the old instance's onPause and onDestroy skip starting the
        // service; the new instance's onResume sets it back to true.
        inForeground = false;
        if (CodePlayer.followSystemTheme) {
            // 0x21 is UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES. Night with any other UI type, or
            // extra mode bits, counts as day.
            CodePlayer.nightMode = newConfig.uiMode == 0x21;
        }
        super.onConfigurationChanged(newConfig);
        this.recreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service starts only once (serviceComponent still null), only outside a configuration
        // change, and only while B() is true.
        if (null != CodePlayer.serviceComponent) return;
        if (!inForeground) return;
        if (!CodePlayer.player.B()) return;
        CodePlayer.serviceComponent = a0.Q(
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
        // A non-null serviceComponent marks that the service was started, which stops a second
        // start here or in onDestroy.
        if (null == CodePlayer.serviceComponent && inForeground && CodePlayer.player.B()) {
            CodePlayer.serviceComponent = a0.Q(
                    this,
                    new Intent(
                            this.getApplicationContext(),
                            PlayerControllerService.class
                    )
            );
        }
        // Subscriptions are dropped while paused; onResume creates a new set.
        disposables.d();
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
        // Coming back stops the service started on pause, and clearing the marker lets the next
        // pause start it again.
        if (null != CodePlayer.serviceComponent) {
            this.stopService(
                    new Intent(
                            this.getApplicationContext(),
                            PlayerControllerService.class
                    )
            );
            CodePlayer.serviceComponent = null;
        }
        this.subscribeToPlayer();
    }

    public final void subscribeToPlayer() {
        disposables = new a_2();
        b_2 disposablePlayState = CodePlayer.playStateSubject.d(new PlayStateListener(this));
        b_2 playbackRefreshDisposable = CodePlayer.playbackRefreshSubject.d(new PlaybackRefreshListener(this));
        disposables.a(disposablePlayState);
        disposables.a(playbackRefreshDisposable);
    }
}
