/*
 * Abstract binding that exposes the mini player's views as public final fields. The dashboard
 * listeners use them for the play icon, the song row's visibility and the shared-element
 * transition.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * The mini player's views; constructor parameters come in a different order than the
 * fields are declared.
 */
public abstract class MiniPlayerBinding extends ViewDataBinding {

    public final ImageView btnNext;

    public final CardView cardView;

    public final ImageView btnPlay;

    public final ImageView imgSongArt;

    public final LinearLayout itemsSong;

    public final TextView lblTitle;

    public final TextView lblOption;

    /**
     * A subclass must pass views in this order: btnNext, btnPlay, cardView, imgSongArt, lblOption,
     * lblTitle, itemsSong. Swapping two views of the same type still compiles but wires the wrong
     * view.
     */
    public MiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnNext
            , ImageView btnPlay
            , CardView cardView
            , ImageView imgSongArt
            , TextView lblOption
            , TextView lblTitle
            , LinearLayout itemsSong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.cardView = cardView;
        this.imgSongArt = imgSongArt;
        this.lblOption = lblOption;
        this.lblTitle = lblTitle;
        this.itemsSong = itemsSong;
    }

}
