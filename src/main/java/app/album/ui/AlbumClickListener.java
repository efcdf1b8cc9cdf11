package app.album.ui;

import android.content.Intent;
import android.view.View;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Opens the song list for one album when its card is tapped.
 */
public final class AlbumClickListener implements View.OnClickListener {

    public final AlbumViewHolder viewHolder;

    public final SongModel album;

    public AlbumClickListener(AlbumViewHolder viewHolder, SongModel album) {
        this.viewHolder = viewHolder;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        final AlbumViewHolder holder = viewHolder;
        final SongModel song = album;
        // Notifies the holder's listener with position 0 before leaving the screen.
        holder.listener.onRemoved(0);
        SongListActivity.listTitle = "Songs";
        // Queries all songs that belong to the clicked album
        Realm realm = CodePlayer.realm;
        String albumName = song.getAlbum();
        // Exact match on the album column; equalTo matches case-sensitively, so names
        // differing only in case are not grouped.
        RealmResults<SongModel> songs = realm.where(SongModel.class).equalTo("album", albumName).findAll();
        // SongListActivity reads these statics, so they must be set before startActivity; songs
        // are handed over sorted by title.
        SongListActivity.pendingSongs = songs.sort("title");
        SongListActivity.pendingTitle = song.getAlbum();
        holder.context.startActivity(new Intent(holder.context, SongListActivity.class));

    }
}
