/*
 * Holds the song list page's named views and the nested mini player binding, which the generated
 * subclass fills by position. miniPlayer is a whole binding rather than a view, so callers reach
 * the mini player's own views through it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for a page with a title, a RecyclerView, a shuffle button and an included binding stored as
 * miniPlayer.
 */
public abstract class SongListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final app.databinding.MiniPlayerBinding miniPlayer;
    @NonNull
    public final android.widget.TextView pageTitle;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton playShuffle;

    /**
     * The subclass casts each slot to the type given here. Since all four types differ, a wrong
     * slot index fails with ClassCastException at construction.
     */
    public SongListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView fastScrollRecyclers
        , @NonNull app.databinding.MiniPlayerBinding miniPlayer
        , @NonNull android.widget.TextView pageTitle
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton playShuffle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter is named after the id fast_scroller_recyclers, while the field is
        // recyclerView.
        this.recyclerView = fastScrollRecyclers;
        this.miniPlayer = miniPlayer;
        this.pageTitle = pageTitle;
        this.playShuffle = playShuffle;
    }
}
