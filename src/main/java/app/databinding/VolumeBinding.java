/*
 * Binding base for the volume control. A generated subclass passes the full-volume icon, the mute
 * icon and the SeekBar by position, and callers read them from the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class VolumeBinding extends ViewDataBinding {

    /**
     * highVolume and muteVolume are both ImageViews, so a subclass that swaps them still compiles
     * but stores them the wrong way round.
     */
    public final ImageView highVolume;
    public final ImageView muteVolume;
    public final SeekBar seekBar;

    /**
     * layout is accepted but not stored. Only highVolume, muteVolume and seekBar are kept.
     */
    public VolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView highVolume, ImageView muteVolume, RelativeLayout layout, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.highVolume = highVolume;
        this.muteVolume = muteVolume;
        this.seekBar = seekBar;
    }

}
