/*
 * Keeps the fragment and asks it for its current layout inflater on every click. CodePlayer then
 * builds, stores and shows a new dialog each time.
 */
package app.model.playlist;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

/**
 * Click handler that opens the create-playlist dialog with the fragment's layout inflater.
 */
public final class NewPlaylistClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public NewPlaylistClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PlaylistFragment obj = this.fragment;
        CodePlayer.showCreatePlaylistDialog(obj.getLayoutInflater());
    }
}
