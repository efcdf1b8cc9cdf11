/*
 * Keeps one genre row's binding together with the context and position listener its click handler
 * uses, plus the artwork load started for it. Unlike the artist holder, its artwork arrives
 * through a separate GenreArtCallback.
 */
package app.genres;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.art.AlbumArtLoader;
import app.databinding.GenresLayoutBinding;
import app.gesture.PositionListener;

public class GenreViewHolder extends RecyclerView.ViewHolder {

    public final PositionListener listener;
    public final Context context;
    public final GenresLayoutBinding binding;
    /** The artwork load of the genre this holder shows. */
    public AlbumArtLoader artLoader;

    public GenreViewHolder(GenresLayoutBinding binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

}
