/*
 * A ContentObserver whose onChange runs on the main thread, through a Handler on the main looper.
 * Nothing here sets internalChange to true, so a caller must set it before changing the volume
 * itself.
 */
package app.music.player.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the system settings, where the music stream's volume is kept. A change made from the
 * app itself (internalChange) is passed over once; any other change is shown to the listener.
 */
public class VolumeObserver extends ContentObserver {

    public interface Listener {
        void showVolumePopup();
    }

    public final AudioManager audioManager;
    public final Listener listener;
    public boolean internalChange;

    public VolumeObserver(Context context, Listener listener) {
        super(new Handler(Looper.getMainLooper()));
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    public int getCurrentVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onChange(boolean selfChange) {
        // Each true setting absorbs exactly one onChange, so a second change that arrives before
        // the flag is set again shows the popup.
        if (internalChange) internalChange = false;
        else listener.showVolumePopup();
    }
}
