/*
 * Abstract binding for a fast-scroll list screen that keeps the indexed recycler, the nested
 * mini-player binding and the shuffle button. The subclass supplies them already mapped from the
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FastScrollBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView fastScrollRecyclerView;
    @NonNull
    public final app.databinding.MiniPlayerBinding miniPlayer;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton playShuffle;

    public FastScrollBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView fastScrollRecyclers
        , @NonNull app.databinding.MiniPlayerBinding miniPlayer
        , @NonNull android.widget.TextView pageTitle
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton playShuffle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The recycler arrives as fastScrollRecyclers and is stored as fastScrollRecyclerView; the
        // pageTitle argument is received but not kept as a field.
        this.fastScrollRecyclerView = fastScrollRecyclers;
        this.miniPlayer = miniPlayer;
        this.playShuffle = playShuffle;
    }
}
