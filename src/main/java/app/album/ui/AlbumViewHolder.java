/*
 * Holds one album tile's binding, plus the context and listener that AlbumClickListener uses, and
 * receives the artwork callback from AlbumArtLoader.
 */
package app.album.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlbumsLayoutBinding;
import app.art.AlbumArtLoader;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.R;

public class AlbumViewHolder extends RecyclerView.ViewHolder implements AlbumArtLoader.ArtLoadCallback {

    public AlbumsLayoutBinding binding;
    public final Context context;
    public final PositionListener listener;
    /** The artwork load of the album this holder shows. */
    public AlbumArtLoader artLoader;

    public AlbumViewHolder(AlbumsLayoutBinding binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void showArtwork(Bitmap bitmap) {
        // A null bitmap means no artwork arrived, so the tile shows the ic_music_player drawable
        // instead of keeping whatever image an earlier bind left in the view.
        if (bitmap != null) {
            binding.imgSongArt.setImageBitmap(bitmap);
        }else {
            binding.imgSongArt.setImageResource(R.drawable.ic_music_player);
        }
    }
}
