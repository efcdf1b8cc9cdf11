package app.songs.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.art.AlbumArtLoader;
import app.databinding.SongItemBindingBase;
import app.gesture.PositionListener;
import app.model.playlist.PlaylistModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.RealmResults;

public class SongViewHolder extends RecyclerView.ViewHolder implements AlbumArtLoader.ArtLoadCallback {

    public PopupMenu popupMenu;
    public SongModel song;
    public RealmResults<PlaylistModel> playlists;
    public final SongItemBindingBase binding;
    public final Context context;
    public final PositionListener listener;

    /**
     * Every holder runs its own query for all playlists when it is created. The result is kept for
     * the add-to-playlist menu.
     */
    public SongViewHolder(SongItemBindingBase binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        // all playlists
        playlists = CodePlayer.realm.where(PlaylistModel.class).findAll();
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    public void bind(int position, SongModel song) {
        this.song = song;
        binding.lblTitle.setText(song.getTitle());
        binding.lblOption.setText(song.getAlbum());
        // The listeners are replaced on every bind. This way the item listener carries the
        // position of the row's current song, not the one it was created for.
        binding.songItem.setOnClickListener(new SongItemClickListener(this, position));
        binding.btnSongMenu.setOnClickListener(new SongMenuClickListener(this));

        // A new loader is made for each bind. The art is applied later through showArtwork.
        AlbumArtLoader loader = new AlbumArtLoader(this);
        loader.execute(song);
    }

    @Override
    public void showArtwork(Bitmap bitmap) {
        // A null bitmap falls back to ic_music_player, so a recycled row never keeps the previous
        // song's image.
        if (bitmap != null) binding.imgSongArt.setImageBitmap(bitmap);
        else binding.imgSongArt.setImageResource(R.drawable.ic_music_player);
        binding.executePendingBindings();
    }
}
