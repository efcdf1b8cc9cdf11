/*
 * Declares the song row views that callers reach by name. The generated subclass passes them by
 * position. The constructor also receives btnDelete and cardView but keeps neither, so those two
 * views have no field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for a song row layout. Subclasses must pass the views in the parameter order below, and the
 * ConstraintLayout given as songItem becomes rootLayout.
 */
public abstract class AlbumsLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView btnSongMenu;
    @NonNull
    public final android.widget.ImageView imgSongArt;
    @NonNull
    public final android.widget.TextView lblOption;
    @NonNull
    public final android.widget.TextView lblTitle;

    /**
     * The order is positional. btnDelete, btnSongMenu and imgSongArt are all ImageViews, so
     * passing them in another order still compiles but stores the wrong view in a field.
     */
    public AlbumsLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout songItem
        , @NonNull android.widget.ImageView btnDelete
        , @NonNull android.widget.ImageView btnSongMenu
        , @NonNull androidx.cardview.widget.CardView cardView
        , @NonNull android.widget.ImageView imgSongArt
        , @NonNull android.widget.TextView lblOption
        , @NonNull android.widget.TextView lblTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is the row's root view itself, so AlbumsLayoutBindingImpl declares no root field
        // of its own.
        this.rootLayout = songItem;
        this.btnSongMenu = btnSongMenu;
        this.imgSongArt = imgSongArt;
        this.lblOption = lblOption;
        this.lblTitle = lblTitle;
    }
}
