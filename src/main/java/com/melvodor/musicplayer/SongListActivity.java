/*
 * Scrollable list screen that shows songs, artists, albums or the current play queue, chosen by
 * static fields that the launching screen sets just before starting it. onCreate copies those
 * statics into instance fields, picks an adapter and layout for the list type, and subscribes to
 * CodePlayer's play-state and song-state observables. Every list type except "current" also gets a
 * mini player bar. A tap on an item reaches onItemSelected, which may replace the player queue
 * with this list before playing the chosen index. As in the player screen, isActive decides
 * whether pausing or destroying starts PlayerControllerService, and resuming stops it.
 */
package com.melvodor.musicplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActivityFlagResetListener;
import app.listeners.NextClickListener;
import app.listeners.OpenPlayerClickListener;
import app.listeners.PlayToggleClickListener;
import app.listeners.ShuffleClickListener;
import app.listeners.SongListPlayIconListener;
import app.listeners.SongListPlaybackListener;
import app.listeners.SongModel;
import app.databinding.SongListBinding;
import app.album.ui.AlbumsAdapter;
import app.artists.ArtistsAdapter;
import app.gesture.PositionListener;
import app.songs.ui.IndexedSongAdapter;
import app.songs.ui.SongAdapter;

import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.service.PlayerControllerService;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class SongListActivity extends AppCompatActivity implements PositionListener {

    public SongListBinding binding;
    /**
     * Static hand-off fields: callers set them before starting this activity, and onCreate copies
     * them into songs, subtitle and listType.
     */
    public static List<SongModel> pendingSongs;
    public List<SongModel> songs;
    public String subtitle = "";
    public String listType = "Songs";
    public static String pendingTitle = "", listTitle = "Songs";
    public CompositeDisposable disposables;
    public Random random;
    public int instanceId;
    /**
     * Cleared when the user leaves by back, item selection or rotation, so onPause and onDestroy
     * do not start the background service then.
     */
    public boolean isActive = true;

    public SongListActivity(){
        super();
        random = new Random();
        // The id is in the range 0–9999. onItemSelected uses it to replace the player's playlist only
        // when another instance set it last.
        instanceId = random.nextInt(10000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isActive = false;

        if(getIntent().getStringExtra("FROM_ACTIVITY") != null) return;
        final Intent dashboardIntent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(dashboardIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        songs = pendingSongs;
        subtitle = pendingTitle;
        listType = listTitle;
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_now_playing);
        binding.pageTitle.setText(subtitle);
        binding.pageTitle.setVisibility(View.VISIBLE);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        disposables = new CompositeDisposable();
        // observe the playback state changes
        final Disposable iconWatcher = CodePlayer.onPlayStateChangeObservable.subscribe(
                new SongListPlayIconListener(this));
        final Disposable songUpdater = CodePlayer.onSongStateChangeObservable.subscribe(
                new SongListPlaybackListener(this));
        disposables.add(iconWatcher);
        disposables.add(songUpdater);


        RecyclerView.Adapter<?> adapter;
        // Switch based on viewtype
        switch (listType){
            case "Songs":
            default:
                adapter = new SongAdapter(songs, this, this);
                layoutManager.setSmoothScrollbarEnabled(true);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case "Artists":
                adapter = new ArtistsAdapter(songs, this, this);
                layoutManager.setSmoothScrollbarEnabled(true);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case "Albums":
                // Albums pass a flag-reset listener instead of this activity, so album taps do not
                // reach onItemSelected here.
                adapter = new AlbumsAdapter(songs, this, new ActivityFlagResetListener(this));
                layoutManager = new GridLayoutManager(this, 2);
                layoutManager.setSmoothScrollbarEnabled(true);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case "current":
                adapter = new IndexedSongAdapter(songs, this, this);
                layoutManager.setSmoothScrollbarEnabled(true);
                binding.recyclerView.setLayoutManager(layoutManager);
                binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }

        // Only the plain song list offers shuffle play. The queue view returns here, leaving the
        // mini player without click listeners and with its layout visibility.
        if (listType.equalsIgnoreCase("Songs")) {
            binding.playShuffle.setVisibility(View.VISIBLE);
            binding.playShuffle.setOnClickListener(new ShuffleClickListener(this));
        } else if(listType.equalsIgnoreCase("current")) return;

        // updateMiniPlayer tints btnNext by hasNext() and gives btnPlay the play/pause icon, which
        // matches these listeners.
        binding.miniPlayer.btnNext.setOnClickListener(NextClickListener.instance);
        binding.miniPlayer.btnPlay.setOnClickListener(PlayToggleClickListener.instance);
        // The mini player is shown only if music is playing when the screen is created; a failed
        // refresh keeps the bar visible with its layout defaults.
        if (CodePlayer.audioPlayer.isPlaying()) {
            binding.miniPlayer.itemsSong.setVisibility(View.VISIBLE);
            try {
                updateMiniPlayer();
            } catch (Exception ignore) {}
        } else binding.miniPlayer.itemsSong.setVisibility(View.GONE);
        binding.miniPlayer.itemsSong.setOnClickListener(new OpenPlayerClickListener(this));
    }

    public final void updateMiniPlayer() {
        // Throws NullPointerException when nothing is loaded; onCreate catches that.
        Objects.requireNonNull(CodePlayer.audioPlayer.getCurrentMediaItem());
        SongModel song = CodePlayer.findSong(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId);
        binding.miniPlayer.lblTitle.setText(song.getTitle());
        binding.miniPlayer.lblOption.setText(song.getArtist());
        Bitmap bitmap = CodePlayer.loadBitmap(song.getPath());
        if (bitmap != null) binding.miniPlayer.imgSongArt.setImageBitmap(bitmap);
        else binding.miniPlayer.imgSongArt.setImageResource(R.drawable.ic_music_player);
        try {
            binding.miniPlayer.btnNext.setColorFilter(
                    ContextCompat.getColor(getApplicationContext(),
                            CodePlayer.audioPlayer.hasNext() ?
                                    (CodePlayer.darkMode ? R.color.white : R.color.black) : R.color.gray_888),
                    PorterDuff.Mode.SRC_IN
            );
        } catch (Exception ignore) {}
        binding.miniPlayer.btnPlay.setImageResource(CodePlayer.audioPlayer.isPlaying() ?
                R.drawable.ic_round_pause_24 : R.drawable.ic_round_play_arrow_24);
        binding.executePendingBindings();
    }

    @Override
    public void onItemSelected(int index) {
        // Clearing isActive means the pause that follows this selection does not start the
        // service.
        isActive = false;
        switch (listType){
            // For the queue view, the index already refers to the player's queue, so it is played
            // as is.
            case "current":
                break;
            default:
                // Replaces the queue only when another instance set it last. For example, if list
                // A set the queue and the user then taps in list B, B's songs become the queue;
                // further taps in B only change position.
                if(CodePlayer.activeInstanceId != instanceId){
                    CodePlayer.setQueue(songs, true);
                    CodePlayer.activeInstanceId = instanceId;
                }
        }
        CodePlayer.playAt(index);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        isActive = false;
        // Dark mode is stored before recreate so the rebuilt screen uses it; clearing isActive
        // keeps this instance's teardown from starting the service.
        if(CodePlayer.uiModeAware) CodePlayer.darkMode = CodePlayer.isNight(newConfig);
        super.onConfigurationChanged(newConfig);
        recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // The background service is stopped whenever this list returns to the foreground.
        if(CodePlayer.serviceHandle != null){
            stopService(new Intent(getApplicationContext(), PlayerControllerService.class));
            CodePlayer.serviceHandle = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the service only when none is running, the user has not moved to another screen
        // of this app, and music is playing.
        if(CodePlayer.serviceHandle == null && isActive && CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.serviceHandle = Util.startForegroundService(this,
                    new Intent(getApplicationContext(), PlayerControllerService.class));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // listTitle is reset so the next launch shows the song list unless the caller sets a title
        // again; a recreated screen keeps it. pendingSongs and pendingTitle are left as they are.
        if (!isChangingConfigurations()) listTitle = "Songs";
        // Ends both player subscriptions so their listeners stop updating this destroyed activity.
        disposables.dispose();
        // Same check as onPause, repeated because the service state may have changed since the
        // pause.
        if(CodePlayer.serviceHandle == null && isActive && CodePlayer.audioPlayer.isPlaying()) {
            CodePlayer.serviceHandle = Util.startForegroundService(this,
                    new Intent(getApplicationContext(), PlayerControllerService.class));

        }
    }

}
