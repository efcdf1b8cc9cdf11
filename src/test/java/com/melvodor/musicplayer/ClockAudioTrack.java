/*
 * A Robolectric shadow that paces AudioTrack playback by the uptime clock: `played` and
 * `countedAt` record how far playback has got and when that was last measured.
 */
package com.melvodor.musicplayer;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio output at Robolectric's clock: a track takes what its buffer has room for and
 * plays it at its sample rate while it plays. Robolectric's own track takes every write whole and
 * counts it played at once, paused or not: songs ran ahead of the clock, and a player that had
 * rebuffered (most often on a loaded machine) could have what it buffered taken as played while it
 * was paused, and wait for ever. robolectric.properties puts this track in place for every test.
 */
@Implements(AudioTrack.class)
public class ClockAudioTrack extends ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private long played;
    private long countedAt;

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            // Worked example: at 44100 Hz, 20 ms of playing adds 44100 × 20 / 1000 = 882 frames,
            // but never more than the base shadow's position, which counts every frame written.
            played = Math.min(super.getPlaybackHeadPosition(), played + (now - countedAt) * track.getSampleRate() / 1000);
        }
        countedAt = now;
        return (int) played;
    }

    @Override
    @Implementation
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        // Free room is the buffer size minus the frames written but not yet played; for example, a
        // 4096-frame buffer with 5000 written and 2000 played leaves 1096 frames, which are
        // converted to bytes by the frame size.
        long room = track.getBufferSizeInFrames() - super.getPlaybackHeadPosition() + getPlaybackHeadPosition();
        return super.native_write_native_bytes(data, position, (int) Math.min(size, room * track.getFormat().getFrameSizeInBytes()), format, blocking);
    }

    @Override
    @Implementation
    protected void play() {
        // Brings countedAt up to now before playing starts, so the time spent paused is never
        // counted as played.
        getPlaybackHeadPosition();
        super.play();
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        // A flush discards whatever was written, so the played count restarts at zero to stay in
        // step with the base position.
        played = 0;
    }
}
