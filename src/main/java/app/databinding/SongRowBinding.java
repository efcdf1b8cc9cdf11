/*
 * Abstract binding for one song row that keeps the menu button, artwork image, two labels and the
 * songItem container. The subclass passes seven views in alphabetical id order; the card and the
 * LinearLayout named constraintLayout are received but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SongRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView btnSongMenu;
    @NonNull
    public final android.widget.ImageView imgSongArt;
    @NonNull
    public final android.widget.TextView lblOption;
    @NonNull
    public final android.widget.TextView lblTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout songItem;

    public SongRowBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView btnSongMenu
        , @NonNull androidx.cardview.widget.CardView cardView
        , @NonNull android.widget.LinearLayout constraintLayout
        , @NonNull android.widget.ImageView imgSongArt
        , @NonNull android.widget.TextView lblOption
        , @NonNull android.widget.TextView lblTitle
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout songItem
    ) {
        // The root view and the local field count go to ViewDataBinding before the five fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSongMenu = btnSongMenu;
        this.imgSongArt = imgSongArt;
        this.lblOption = lblOption;
        this.lblTitle = lblTitle;
        this.songItem = songItem;
    }
}
