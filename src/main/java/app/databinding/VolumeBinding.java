package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

public abstract class VolumeBinding extends ViewDataBinding {

    public final ImageView btnPlay;
    public final ImageView btnNext;
    public final SeekBar seekBar;

    /**
     * layout is accepted but not stored. Only btnPlay, btnNext and seekBar are kept.
     */
    public VolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView btnPlay, ImageView btnNext, RelativeLayout layout, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.btnNext = btnNext;
        this.seekBar = seekBar;
    }

}
