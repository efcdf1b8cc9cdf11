/*
 * Holds one song row. bind fills the title and album labels, wires the row tap and the menu
 * button, and starts the album art load, whose callback showArtwork sets the image. The
 * constructor queries all PlaylistModel objects in the shared realm and keeps the results in
 * playlists, which the song menu reads to build its playlist submenu.
 */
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

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class SongViewHolder extends RecyclerView.ViewHolder implements AlbumArtLoader.ArtLoadCallback {

    /**
     * Created by SongMenuClickListener on the first menu tap and reused afterwards.
     */
    public PopupMenu popupMenu;
    /**
     * The song from the latest bind; the menu listeners read it at click time.
     */
    public SongModel song;
    public RealmResults<PlaylistModel> playlists;
    public final SongItemBindingBase binding;
    public final Context context;
    public final PositionListener listener;
    /** The artwork load of the song this holder shows. */
    public AlbumArtLoader artLoader;

    public SongViewHolder(SongItemBindingBase binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        // all playlists
        Realm realm = CodePlayer.realm;
        realm.l();
        // The ordering stays empty, so no sort is applied to the playlist results.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(PlaylistModel.class)) {
            query = null;
        } else {
            Table table = realm.l.b(PlaylistModel.class).c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults results = new OsResults(sharedRealm, query.c, nativeCreateResults);
        RealmResults allPlaylists = new RealmResults<>(realm, results, PlaylistModel.class);
        allPlaylists.load();
        // Each new holder runs this query, so every holder keeps its own playlist results object.
        playlists = allPlaylists;
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    public void bind(int position, SongModel song) {
        this.song = song;
        binding.lblTitle.setText(song.getTitle());
        binding.lblOption.setText(song.getAlbum());
        // New listeners are made on every bind so that a tap reports the position of the song now
        // shown, not one left from a recycled row.
        binding.songItem.setOnClickListener(new SongItemClickListener(this, position));
        binding.btnSongMenu.setOnClickListener(new SongMenuClickListener(this));

        // A new loader is made for each bind. The art is applied later through showArtwork.
        artLoader = AlbumArtLoader.reload(artLoader, this, song);
    }

    @Override
    public void showArtwork(Bitmap bitmap) {
        // A null bitmap falls back to the ic_music_player drawable.
        if (bitmap != null) binding.imgSongArt.setImageBitmap(bitmap);
        else binding.imgSongArt.setImageResource(R.drawable.ic_music_player);
        // executePendingBindings applies the binding's pending changes at once instead of waiting
        // for the next frame.
        binding.executePendingBindings();
    }
}
