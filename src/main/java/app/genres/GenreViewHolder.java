package app.genres;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongCardBinding;
import app.gesture.PositionListener;

/**
 * Row holder for genre cards. Artwork arrives through GenreArtCallback, which writes to this
 * binding.
 */
public class GenreViewHolder extends RecyclerView.ViewHolder {

    public final PositionListener listener;
    public final Context context;
    public final SongCardBinding binding;

    public GenreViewHolder(SongCardBinding binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

}
