/*
 * Runs as a foreground service that shows the player notification and a media session for
 * CodePlayer.audioPlayer. onCreate builds a description adapter that reads the title, album and
 * art from CodePlayer.findSong by the current mediaId, and creates the notification channel on API
 * 26 and up. It then builds a PlayerNotificationManager whose listener calls startForeground on
 * every posted notification. The notification drives a ForwardingPlayer whose stop() also stops
 * this service, while the session connector drives the player directly. onDestroy detaches both
 * from the player.
 */
package com.melvodor.musicplayer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import app.listeners.SongModel;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.Util;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Started by the dashboard when it is left during playback. It shows the media notification and a
 * media session attached to CodePlayer.audioPlayer. It cannot be bound because onBind returns null.
 */
public class PlayerControllerService extends Service {

    public MediaSessionCompat mediaSession;
    public MediaSessionConnector mediaSessionConnector;
    public PlayerNotificationManager notificationManager;
    /**
     * Keyed by file path and filled on the first request for each path; entries stay until the
     * service ends. A path with no art stores null, and because containsKey is checked, later
     * requests return that null without loading again.
     */
    private final Map<String, Bitmap> bitmapCache = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlayerNotificationManager.NotificationListener notificationListener = new PlayerNotificationManager.NotificationListener() {
            @Override
            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                // Each post, including updates, calls startForeground, which promotes the service
                // as startForegroundService requires.
                startForeground(notificationId, notification);
            }
        };
        PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter = new PlayerNotificationManager.MediaDescriptionAdapter() {
            @Override
            public CharSequence getCurrentContentTitle(Player player) {
                return CodePlayer.findSong(player.getCurrentMediaItem().mediaId).getTitle();
            }

            @Override
            public PendingIntent createCurrentContentIntent(Player player) {
                // No content intent, so tapping the notification body opens nothing.
                return null;
            }

            @Override
            public CharSequence getCurrentContentText(Player player) {
                return CodePlayer.findSong(player.getCurrentMediaItem().mediaId).getAlbum();
            }

            @Override
            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                // The bitmap is returned directly; the callback is not used.
                String path = CodePlayer.findSong(player.getCurrentMediaItem().mediaId).getPath();
                if (!bitmapCache.containsKey(path)) {
                    bitmapCache.put(path, CodePlayer.loadBitmap(path));
                }
                return bitmapCache.get(path);
            }
        };
        // This string resource ID is passed to the Builder as the notification ID, not as text.
        int notificationChannelId = R.string.app_name;
        // NotificationChannel exists only from API 26. "My_channel_id" must match the ID given to
        // PlayerNotificationManager below.
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            // Create notification channel
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Objects.requireNonNull(mNotificationManager);
            // IMPORTANCE_LOW posts into this channel without sound.
            NotificationChannel mChannel = new NotificationChannel("My_channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            // Configure the notification channel.
            mChannel.setDescription(getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(mChannel);
        }
        notificationManager = new PlayerNotificationManager.Builder(this, notificationChannelId, "My_channel_id", mediaDescriptionAdapter).setNotificationListener(notificationListener).build();
        // The override calls stop() on the player and then stops this service, so onDestroy tears
        // down the session and notification.
        ForwardingPlayer cdController = new ForwardingPlayer(CodePlayer.audioPlayer) {
            @Override
            public void stop() {
                super.stop();
                stopService(
                        new Intent(
                                getApplicationContext(),
                                PlayerControllerService.class
                        )
                );
            }

            // The notification's stop clears the items after stop(): the app's queue stays.
            @Override
            public void clearMediaItems() {
            }
        };
        // Each option is written only when it differs from the current value, and invalidate()
        // follows each write.
        notificationManager.setUseStopAction(true);
        notificationManager.setUseNextActionInCompactView(true);
        notificationManager.setUsePreviousActionInCompactView(true);
        notificationManager.setSmallIcon(R.drawable.ic_music_player);
        notificationManager.setPlayer(cdController);
        notificationManager.setPriority(NotificationCompat.PRIORITY_HIGH);
        // PUBLIC visibility shows the full notification on the lock screen.
        notificationManager.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        {
            mediaSession = new MediaSessionCompat(this, "mediaSessionTag");
            // Activated before any state or token is set.
            mediaSession.setActive(true);
            // Initial state, paused at position 0 with speed 1, listing the actions that are
            // allowed; once the player is attached to the connector, the connector publishes its
            // own states.
            PlaybackStateCompat initState = playbackState(
                    PlaybackStateCompat.STATE_PAUSED,
                    0L,
                    0L,
                    1.0F,
                    PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SEEK_TO,
                    0,
                    null,
                    SystemClock.elapsedRealtime(),
                    new ArrayList<PlaybackStateCompat.CustomAction>(),
                    MediaSessionCompat.QueueItem.UNKNOWN_ID,
                    null
            );
            mediaSession.setPlaybackState(initState);
            // Hand the session token to the notification manager
            MediaSessionCompat.Token token = mediaSession.getSessionToken();
            notificationManager.setMediaSessionToken(token);
            mediaSessionConnector = new MediaSessionConnector(mediaSession);
            TimelineQueueNavigator queueNavigator = new TimelineQueueNavigator(mediaSession) {
                @Override
                public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
                    // Each queue entry is described from its window's SongModel. The album goes
                    // into the description slot, with the subtitle null, and the art is loaded
                    // again each time without using bitmapCache.
                    SongModel song = CodePlayer.findSong(player.getMediaItemAt(windowIndex).mediaId);
                    String mediaId = song.getId();
                    Bitmap icon = CodePlayer.loadBitmap(song.getPath());
                    String title = song.getTitle();
                    String subtitle = song.getAlbum();
                    return description(
                            mediaId, title, null, subtitle, icon,
                            null, null, null
                    );
                }
            };
            // Replace the current queue navigator and its command receiver
            // Swaps the old navigator out of the command list, and adds the new one only if it is
            // not already there, so it appears once.
            mediaSessionConnector.setQueueNavigator(queueNavigator);
            // Attach player to media session
            mediaSessionConnector.setPlayer(CodePlayer.audioPlayer);
        }
    }

    /** MediaDescriptionCompat's constructor is not public: its Builder takes the same values. */
    private static MediaDescriptionCompat description(String mediaId, CharSequence title, CharSequence subtitle,
            CharSequence description, Bitmap icon, Uri iconUri, Bundle extras, Uri mediaUri) {
        return new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
                .setDescription(description).setIconBitmap(icon).setIconUri(iconUri).setExtras(extras)
                .setMediaUri(mediaUri).build();
    }

    /** PlaybackStateCompat's constructor is not public: its Builder takes the same values. */
    private static PlaybackStateCompat playbackState(int state, long position, long bufferedPosition, float speed,
            long actions, int errorCode, CharSequence errorMessage, long updateTime,
            List<PlaybackStateCompat.CustomAction> customActions, long activeItemId, Bundle extras) {
        // Custom actions are added in list order; the empty list passed from onCreate adds none.
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setState(state, position, speed, updateTime).setBufferedPosition(bufferedPosition)
                .setActions(actions).setErrorMessage(errorCode, errorMessage)
                .setActiveQueueItemId(activeItemId).setExtras(extras);
        for (PlaybackStateCompat.CustomAction action : customActions) {
            builder.addCustomAction(action);
        }
        return builder.build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the system kills the service, it is not recreated until the
        // dashboard starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the session, then detaches the player from the connector and from the
        // notification manager, which removes the notification.
        mediaSession.release();
        mediaSessionConnector.setPlayer(null);
        notificationManager.setPlayer(null);
        super.onDestroy();
    }
}
