/*
 * Abstract base exposing a song row's views as public final fields, for subclasses that map them
 * from the row layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SongItemBindingBase extends ViewDataBinding {

    public final ImageView btnSongMenu;
    public final ImageView imgSongArt;
    public final TextView lblOption;
    public final TextView lblTitle;
    /**
     * In SongItemBinding this is the ConstraintLayout at slot 1, inside the RelativeLayout root.
     */
    public final ConstraintLayout songItem;

    /**
     * cardView and constraintLayout are accepted but not stored. Only btnSongMenu, imgSongArt,
     * lblOption, lblTitle and songItem can be reached from the binding.
     */
    public SongItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView btnSongMenu, CardView cardView, LinearLayout constraintLayout, ImageView imgSongArt,
                                                     TextView lblOption, TextView lblTitle, ConstraintLayout songItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSongMenu = btnSongMenu;
        this.imgSongArt = imgSongArt;
        this.lblOption = lblOption;
        this.lblTitle = lblTitle;
        this.songItem = songItem;
    }

}
