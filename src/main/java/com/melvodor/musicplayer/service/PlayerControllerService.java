package com.melvodor.musicplayer.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.listeners.SongModel;
import c.d.a.b.c1;
import c.d.a.b.d2.f_2;
import c.d.a.b.f0;
import c.d.a.b.f2.a0;
import c.d.a.b.v1.a.a_2;
import c.d.a.b.v1.a.b_2;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Started by the dashboard when it is left during playback. It shows the media notification and a
 * media session attached to CodePlayer.player. It cannot be bound because onBind returns null.
 */
public class PlayerControllerService extends Service {

    public MediaSessionCompat mediaSession;
    public a_2 mediaSessionConnector;
    public f_2 notificationManager;
    private final Map<String, Bitmap> bitmapCache = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        f_2.b_2 notificationListener = new f_2.b_2() {
        };
        f_2.d_2 mediaDescriptionAdapter = new f_2.d_2() {
        };
        int notificationChannelId = R.string.app_name;
        // NotificationChannel exists only from API 26. "My_channel_id" must match the ID given to
        // f_2 below.
        if (a0.a >= 26) {
            // Create notification channel
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Objects.requireNonNull(mNotificationManager);
            // IMPORTANCE_LOW shows the notification without sound.
            NotificationChannel mChannel = new NotificationChannel("My_channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setDescription(getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(mChannel);
        }
        notificationManager = new f_2(this, "My_channel_id", notificationChannelId, notificationListener, mediaDescriptionAdapter);
        // The override calls f() on the player and then stops this service, so onDestroy tears
        // down the session and notification.
        f0 cdController = new f0(0L, 0L) {
            @Override
            public boolean a(c1 player, boolean fastForward) {
                player.f();
                stopService(
                        new Intent(
                                getApplicationContext(),
                                PlayerControllerService.class
                        )
                );
                return true;
            }
        };
        // Each option is written only when it differs from the current value, and b() follows each
        // write.
        if (notificationManager.r != cdController) {
            notificationManager.r = cdController;
            notificationManager.b();
        }
        if (!notificationManager.B) {
            notificationManager.B = true;
            notificationManager.b();
        }
        if (!notificationManager.z) {
            notificationManager.z = true;
            notificationManager.b();
        }
        if (!notificationManager.y) {
            notificationManager.y = true;
            notificationManager.b();
        }
        if (notificationManager.E != R.drawable.ic_music_player) {
            notificationManager.E = R.drawable.ic_music_player;
            notificationManager.b();
        }
        notificationManager.d(CodePlayer.player);
        if (notificationManager.G != 1) {
            notificationManager.G = 1;
            notificationManager.b();
        }
        if (notificationManager.F != 1) {
            notificationManager.F = 1;
            notificationManager.b();
        }

        {
            mediaSession = new MediaSessionCompat(this, "mediaSessionTag");
            mediaSession.a.e(true);
            for (MediaSessionCompat.e_2 activeListener : mediaSession.c_4) {
                activeListener.a();
            }
            // The session starts paused at position 0 with speed 1.0. The position is measured
            // from the elapsedRealtime taken here.
            PlaybackStateCompat initState = new PlaybackStateCompat(
                    PlaybackStateCompat.STATE_PAUSED,
                    0L,
                    0L,
                    1.0F,
                    311L,
                    0,
                    null,
                    SystemClock.elapsedRealtime(),
                    new ArrayList<PlaybackStateCompat.CustomAction>(),
                    -1L,
                    null
            );
            mediaSession.a.j(initState);
            // Hand the session token to the notification manager
            MediaSessionCompat.Token token = mediaSession.a.f();
            // The token is handed over only if it differs from the one already set.
            if (!a0.a(notificationManager.v, token)) {
                notificationManager.v = token;
                notificationManager.b();
            }
            mediaSessionConnector = new a_2(mediaSession);
            b_2 queueNavigator = new b_2(mediaSession) {
                @Override
                public MediaDescriptionCompat b(c1 player, int windowIndex) {
                    SongModel song = CodePlayer.getSongById(player.u().a);
                    String mediaId = song.getId();
                    Bitmap icon = CodePlayer.getAlbumArt(song.getPath());
                    String title = song.getTitle();
                    String subtitle = song.getAlbum();
                    return new MediaDescriptionCompat(
                            mediaId, title, null, subtitle, icon,
                            null, null, null
                    );
                }
            };
            // Replace the current queue navigator and its command receiver
            a_2.g currentNavigator = mediaSessionConnector.k;
            // Swaps the old navigator out of the command list, and adds the new one only if it is
            // not already there, so it appears once.
            if (currentNavigator != queueNavigator) {
                if (currentNavigator != null) {
                    mediaSessionConnector.d.remove(currentNavigator);
                }
                mediaSessionConnector.k = queueNavigator;
                if (!mediaSessionConnector.d.contains(queueNavigator)) {
                    mediaSessionConnector.d.add(queueNavigator);
                }
            }
            // Attach player to media session
            mediaSessionConnector.e(CodePlayer.player);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The null arguments below undo the player attachments made in onCreate.
        mediaSession.a.a();
        mediaSessionConnector.e(null);
        notificationManager.d(null);
        super.onDestroy();
    }
}
