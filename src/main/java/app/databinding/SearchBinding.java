/*
 * Abstract binding for the search screen that holds the query field, the clear button and three
 * groups of result views: one without a suffix, one for Album and one for Artist. Each group has a
 * ConstraintLayout, a view-all TextView and a RecyclerView. The subclass passes nineteen views in
 * a fixed parameter order. Eleven are stored as fields; the inner layouts, titles, card and scroll
 * view are received but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout albumResult;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout artistResult;
    @NonNull
    public final android.widget.ImageView btnClear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleViewAlbum;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleViewArtist;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout result;
    @NonNull
    public final android.widget.EditText txtSearch;
    @NonNull
    public final android.widget.TextView txtViewAll;
    @NonNull
    public final android.widget.TextView txtViewAllAlbum;
    @NonNull
    public final android.widget.TextView txtViewAllArtist;

    /**
     * Parameters run in alphabetical id order, not screen order, and the subclass must pass its
     * casts in exactly this order.
     */
    public SearchBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout albumResult
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout artistResult
        , @NonNull android.widget.ImageView btnClear
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout3
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout3Album
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout3Artist
        , @NonNull androidx.core.widget.NestedScrollView nestedScrollView
        , @NonNull androidx.recyclerview.widget.RecyclerView recycleView
        , @NonNull androidx.recyclerview.widget.RecyclerView recycleViewAlbum
        , @NonNull androidx.recyclerview.widget.RecyclerView recycleViewArtist
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout result
        , @NonNull androidx.cardview.widget.CardView searchView
        , @NonNull android.widget.TextView textView
        , @NonNull android.widget.TextView textViewAlbum
        , @NonNull android.widget.TextView textViewArtist
        , @NonNull android.widget.EditText txtSearch
        , @NonNull android.widget.TextView txtViewAll
        , @NonNull android.widget.TextView txtViewAllAlbum
        , @NonNull android.widget.TextView txtViewAllArtist
    ) {
        // The root and the local field count go to ViewDataBinding before any field is assigned,
        // as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        // Same-typed views, such as the three result ConstraintLayouts or the three recyclers, are
        // told apart only by argument position, so a swapped argument still compiles.
        this.albumResult = albumResult;
        this.artistResult = artistResult;
        this.btnClear = btnClear;
        this.recycleView = recycleView;
        this.recycleViewAlbum = recycleViewAlbum;
        this.recycleViewArtist = recycleViewArtist;
        this.result = result;
        this.txtSearch = txtSearch;
        this.txtViewAll = txtViewAll;
        this.txtViewAllAlbum = txtViewAllAlbum;
        this.txtViewAllArtist = txtViewAllArtist;
    }
}
