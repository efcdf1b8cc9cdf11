/*
 * Handles a pick in the playlist popup, using the chosen item's condensed title to decide. The
 * text "Create Playlist" opens CodePlayer's create-playlist dialog. Any other value is taken as a
 * playlist id: the captured song is appended to that playlist in one Realm transaction, and a
 * "Song Added" toast follows.
 */
package app.listeners;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.model.playlist.PlaylistModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    /**
     * songId is the media id captured when the menu was opened, not the one playing at click time.
     */
    public final String songId;

    public PlaylistMenuItemListener(final MainActivity activity, final String songId) {
        this.activity = activity;
        this.songId = songId;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        Activity activity = this.activity;
        final String songId = this.songId;
        // Playlist items carry their id in the condensed title, set by PlaylistMenuClickListener;
        // the create entry is recognised only by the exact condensed title "Create Playlist".
        final String menuTitle = menuItem.getTitleCondensed().toString();
        if ("Create Playlist".equals(menuTitle)) {
            // The activity's layout inflater is passed so the dialog's views are built in that
            // activity's context.
            CodePlayer.showCreatePlaylistDialog(activity.getLayoutInflater());
        } else {
            Realm playlistRealm = CodePlayer.realm;
            playlistRealm.l();
            RealmQuery playlistQuery = new RealmQuery<>(playlistRealm, PlaylistModel.class);
            playlistQuery.equalTo("id", menuTitle);
            // An id with no stored playlist leaves selectedPlaylist null, and getSongList() below
            // then throws.
            PlaylistModel selectedPlaylist = (PlaylistModel) playlistQuery.findFirst();

            Realm songRealm = CodePlayer.realm;
            songRealm.l();
            RealmQuery songQuery = new RealmQuery<>(songRealm, SongModel.class);
            songQuery.equalTo("id", songId);
            // The song is looked up by the captured id, so the song added is the one that was
            // playing when the menu opened.
            SongModel selectedSong = (SongModel) songQuery.findFirst();

            // Both lookups finish before the transaction, so only the add happens inside it.
            CodePlayer.realm.beginTransaction();
            // Adding does not check for an existing entry, so picking the same playlist twice
            // stores the song in it twice.
            selectedPlaylist.getSongList().add(selectedSong);
            CodePlayer.realm.commitTransaction();
            // The toast uses the application context and is shown only on the add path, not after
            // opening the create dialog.
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Song Added",
                    Toast.LENGTH_SHORT
            ).show();
        }

        // Returning true marks every click as handled, whichever path ran.
        return true;
    }
}
