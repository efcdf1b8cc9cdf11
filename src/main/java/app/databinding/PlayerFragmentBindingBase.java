/*
 * Abstract base for the player screen bindings, holding its controls, labels, seek bar and artwork
 * as public final fields. PlayerFragmentBinding and PlayerFragmentBindingVariant both extend it
 * and pass 25 views in the constructor's parameter order. Each field is assigned once, so it
 * refers to the view found when the binding was built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerFragmentBindingBase extends ViewDataBinding {

    public final ImageView addToPlaylist;
    public final TextView albumName;
    public final ImageView btnLike;
    public final ImageView btnNext;
    public final ImageView btnPlay;
    public final ImageView btnPrevious;
    public final ImageView btnRepeat;
    public final ImageView btnShuffle;
    public final CardView cardView;
    public final TextView endTiming;
    public final ImageView exoArtwork;
    public final LinearLayout labelSwipe;
    public final TextView singerName;
    public final SeekBar songTime;
    public final TextView songTitle;
    public final TextView startTiming;
    public final ImageView volumeImg;
    /**
     * Holds the slot 0 view cast to ConstraintLayout. Inside subclass constructors it must be
     * reached as this.root, because a parameter named root hides it there.
     */
    public final ConstraintLayout root;

    /**
     * Seven arguments are taken but not stored: bottomSection, commentImg, controller, imageView,
     * linearLayout, playTime and relativeLayout. Of the 25 views passed in, 18 become fields.
     */
    public PlayerFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView addToPlaylist, TextView albumName, RelativeLayout bottomSection, ImageView btnLike,
                                                     ImageView btnNext, ImageView btnPlay, ImageView btnPrevious, ImageView btnRepeat, ImageView btnShuffle,
                                                     CardView cardView, ImageView commentImg, ConstraintLayout controller, TextView endTiming, ImageView exoArtwork,
                                                     View imageView, LinearLayout labelSwipe, LinearLayout linearLayout, ConstraintLayout root,
                                                     ConstraintLayout playTime, RelativeLayout relativeLayout, TextView singerName, SeekBar songTime, TextView songTitle,
                                                     TextView startTiming, ImageView volumeImg) {
        // The local field count passes through unchanged; both subclasses give 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addToPlaylist = addToPlaylist;
        this.albumName = albumName;
        this.btnLike = btnLike;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPrevious = btnPrevious;
        this.btnRepeat = btnRepeat;
        this.btnShuffle = btnShuffle;
        this.cardView = cardView;
        this.endTiming = endTiming;
        this.exoArtwork = exoArtwork;
        this.labelSwipe = labelSwipe;
        this.root = root;
        this.singerName = singerName;
        this.songTime = songTime;
        this.songTitle = songTitle;
        this.startTiming = startTiming;
        this.volumeImg = volumeImg;
    }

}
