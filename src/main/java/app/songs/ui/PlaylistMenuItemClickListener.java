/*
 * Handles a pick from the playlist submenu of a song row. The condensed title of each item carries
 * a key: "Create Playlist" opens CodePlayer's create dialog. Any other key is taken as a playlist
 * id; that playlist and the song with songId are looked up in the shared realm, and the song is
 * appended to the playlist's song list inside a write transaction.
 */
package app.songs.ui;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.listeners.SongModel;
import app.model.playlist.PlaylistModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class PlaylistMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SongViewHolder holder;
    public final String songId;

    public PlaylistMenuItemClickListener(SongViewHolder holder, String songId) {
        this.holder = holder;
        this.songId = songId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // SongMenuItemClickListener stores each playlist's id as the condensed title, so the key
        // is the id, not the visible name.
        String key = item.getTitleCondensed().toString();
        if ("Create Playlist".equals(key)) {
            CodePlayer.showCreatePlaylistDialog(LayoutInflater.from(holder.context));
        } else {
            Realm playlistRealm = CodePlayer.realm;
            playlistRealm.l();
            RealmQuery playlistQuery = new RealmQuery<>(playlistRealm, PlaylistModel.class);
            playlistQuery.equalTo("id", key);
            PlaylistModel playlist = (PlaylistModel) playlistQuery.findFirst();
            Realm songRealm = CodePlayer.realm;
            songRealm.l();
            RealmQuery songQuery = new RealmQuery<>(songRealm, SongModel.class);
            songQuery.equalTo("id", songId);
            SongModel song = (SongModel) songQuery.findFirst();
            // The managed song list is changed between beginTransaction and commitTransaction, as
            // Realm requires for writes.
            CodePlayer.realm.beginTransaction();
            playlist.getSongList().add(song);
            CodePlayer.realm.commitTransaction();
            Toast.makeText(holder.context, "Song Added", Toast.LENGTH_LONG).show();
        }
        // Every item, both branches alike, is reported as handled.
        return true;
    }
}
