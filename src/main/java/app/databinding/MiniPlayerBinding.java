package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Shared view fields for a song row; constructor parameters come in a different order than the
 * fields are declared.
 */
public abstract class MiniPlayerBinding extends ViewDataBinding {

    public final ImageView btnSongMenu;

    public final CardView cardView;

    public final ImageView imgSongArt;

    public final ImageView imgSongOverlay;

    public final LinearLayout itemsSong;

    public final TextView lblOption;

    public final TextView lblTitle;

    /**
     * Views are stored exactly as given; subclasses must pass them in this parameter order.
     */
    public MiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnSongMenu
            , ImageView imgSongArt
            , CardView cardView
            , ImageView imgSongOverlay
            , TextView lblTitle
            , TextView lblOption
            , LinearLayout itemsSong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSongMenu = btnSongMenu;
        this.imgSongArt = imgSongArt;
        this.cardView = cardView;
        this.imgSongOverlay = imgSongOverlay;
        this.lblTitle = lblTitle;
        this.lblOption = lblOption;
        this.itemsSong = itemsSong;
    }

}
