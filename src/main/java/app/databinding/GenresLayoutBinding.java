/*
 * Holds the genre row's named views, which the generated subclass fills by position. The
 * constructor receives seven views and stores five. cardView and the LinearLayout passed as
 * constraintLayout are accepted and dropped, so neither has a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Exposes the same five views as SongRowBinding, with an identical constructor parameter list.
 */
public abstract class GenresLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView btnSongMenu;
    @NonNull
    public final android.widget.ImageView imgSongArt;
    @NonNull
    public final android.widget.TextView lblOption;
    @NonNull
    public final android.widget.TextView lblTitle;
    /**
     * songItem is a child of the root, in slot 1, not the root itself. The subclass keeps the root
     * as a separate RelativeLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout songItem;

    /**
     * btnSongMenu and imgSongArt are both ImageViews, and lblOption and lblTitle are both
     * TextViews. Swapping either pair in a subclass compiles and misplaces the views.
     */
    public GenresLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView btnSongMenu
        , @NonNull androidx.cardview.widget.CardView cardView
        , @NonNull android.widget.LinearLayout constraintLayout
        , @NonNull android.widget.ImageView imgSongArt
        , @NonNull android.widget.TextView lblOption
        , @NonNull android.widget.TextView lblTitle
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout songItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSongMenu = btnSongMenu;
        this.imgSongArt = imgSongArt;
        this.lblOption = lblOption;
        this.lblTitle = lblTitle;
        this.songItem = songItem;
    }
}
