/*
 * Abstract view holder for the playlist-creation layout that keeps typed references to its two
 * buttons and its name field. A subclass maps every view from the inflated layout and passes them
 * in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CreatePlaylistBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOk;
    @NonNull
    public final android.widget.EditText txtPlaylistName;

    public CreatePlaylistBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatButton btnCancel
        , @NonNull androidx.appcompat.widget.AppCompatButton btnOk
        , @NonNull androidx.cardview.widget.CardView searchView
        , @NonNull android.widget.TextView textView2
        , @NonNull android.widget.EditText txtPlaylistName
    ) {
        // Parameters run in alphabetical id order. Only the two buttons and the name field become
        // fields; the searchView card and the textView2 label are received but not kept, so
        // callers cannot reach them through this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.txtPlaylistName = txtPlaylistName;
    }
}
