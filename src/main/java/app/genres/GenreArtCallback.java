/*
 * Receives a genre row's loaded artwork and shows it in that row's image, falling back to the
 * generic music-player icon when the bitmap is null.
 */
package app.genres;

import android.graphics.Bitmap;

import com.melvodor.musicplayer.R;

import app.art.AlbumArtLoader;

public final class GenreArtCallback implements AlbumArtLoader.ArtLoadCallback {

    public final GenreViewHolder holder;

    public GenreArtCallback(GenreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void showArtwork(Bitmap bm) {
        if (bm != null)
            holder.binding.imgSongArt.setImageBitmap(bm);
        else
            holder.binding.imgSongArt.setImageResource(R.drawable.ic_music_player);
    }
}
