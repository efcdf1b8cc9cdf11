/*
 * Abstract binding for the playlist screen that keeps the add button and two recyclers, playlist
 * and playlistDefault. The subclass supplies all three, already cast, in this parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PlaylistListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addPlaylist;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playlist;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playlistDefault;

    public PlaylistListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton addPlaylist
        , @NonNull androidx.recyclerview.widget.RecyclerView playlist
        , @NonNull androidx.recyclerview.widget.RecyclerView playlistDefault
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylist = addPlaylist;
        // The two recyclers share a type, so only the argument order decides which view lands in
        // playlist and which in playlistDefault.
        this.playlist = playlist;
        this.playlistDefault = playlistDefault;
    }
}
