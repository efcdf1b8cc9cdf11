/*
 * Shows a popup menu of MainActivity's playlists, anchored on its add-to-playlist button, for the
 * song now in the player. Each playlist becomes an item that shows its title and keeps its id in
 * the condensed title. The popup_menu resource items are inflated after them, and clicks go to a
 * PlaylistMenuItemListener bound to the song id.
 */
package app.listeners;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.model.playlist.PlaylistModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.R;

import io.realm.RealmResults;

public final class PlaylistMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlaylistMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        MainActivity activity = this.activity;
        // The song id is captured now, so a song change before the user picks an item does not
        // change which song gets added.
        final String selectedSongId = CodePlayer.audioPlayer.getCurrentMediaItem().mediaId;
        final PopupMenu playlistPopupMenu = new PopupMenu(activity, activity.binding.addToPlaylist, Gravity.CENTER_HORIZONTAL);
        final Menu popupMenuItems = playlistPopupMenu.getMenu();
        final RealmResults<PlaylistModel> playlistModels = activity.playlists;
        // The loop follows activity.playlists in its own order; with no playlists, only the
        // inflated resource items appear.
        for (final PlaylistModel playlist : playlistModels) {
            // The id goes in the condensed title because PlaylistMenuItemListener reads
            // getTitleCondensed to find the playlist.
            popupMenuItems.add(playlist.getTitle()).setTitleCondensed(playlist.getId());
        }

        final MenuInflater popupMenuInflator = playlistPopupMenu.getMenuInflater();
        popupMenuInflator.inflate(R.menu.popup_menu, popupMenuItems);
        playlistPopupMenu.setOnMenuItemClickListener(new PlaylistMenuItemListener(activity, selectedSongId));
        playlistPopupMenu.show();
    }
}
