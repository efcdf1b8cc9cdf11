/*
 * Holds one artist row's binding plus the context and position listener its click handler needs.
 * It also acts as its own art-load callback, so loaded artwork lands directly in this row's image.
 */
package app.artists;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.PositionListener;
import app.art.AlbumArtLoader;
import app.databinding.SongRowBinding;

import com.melvodor.musicplayer.R;

public class ArtistViewHolder extends RecyclerView.ViewHolder implements AlbumArtLoader.ArtLoadCallback {

    public final PositionListener listener;
    public final Context context;
    public SongRowBinding binding;
    /** The artwork load of the artist this holder shows. */
    public AlbumArtLoader artLoader;

    public ArtistViewHolder(SongRowBinding binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void showArtwork(Bitmap bm) {
        // A null bitmap falls back to the generic music-player icon, so a recycled row does not
        // keep the previous artist's picture.
        if (bm != null)
            binding.imgSongArt.setImageBitmap(bm);
        else
            binding.imgSongArt.setImageResource(R.drawable.ic_music_player);
        // Applies the pending binding updates immediately rather than waiting for the next frame.
        binding.executePendingBindings();
    }
}
