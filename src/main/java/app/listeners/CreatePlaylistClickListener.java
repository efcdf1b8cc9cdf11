/*
 * On a click, closes CodePlayer's shared create-playlist dialog and builds a PlaylistModel from
 * the typed name, with a random UUID id and an empty RealmList of songs. It then stores the model
 * in CodePlayer's shared Realm inside one transaction and clears the name field.
 */
package app.listeners;

import android.view.View;

import app.databinding.CreatePlaylistBinding;
import app.model.playlist.PlaylistModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.RealmList;

import java.util.UUID;

public final class CreatePlaylistClickListener implements View.OnClickListener {
    public final CreatePlaylistBinding binding;

    public CreatePlaylistClickListener(final CreatePlaylistBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(final View v) {
        CreatePlaylistBinding binding = this.binding;
        // Dismissing first does not lose the typed name, because the binding's text field is only
        // cleared at the end of this method.
        CodePlayer.createPlaylistDialog.dismiss();
        final String playlistName = binding.txtPlaylistName.getText().toString();
        final PlaylistModel newPlaylist = new PlaylistModel();
        newPlaylist.setId(UUID.randomUUID().toString());
        newPlaylist.setSongList(new RealmList<>());
        // An empty name is not rejected; it is stored as the title as typed.
        newPlaylist.setTitle(playlistName);
        // copyToRealmOrUpdate writes to the Realm, so it must sit between beginTransaction and
        // commitTransaction.
        CodePlayer.realm.beginTransaction();
        CodePlayer.realm.copyToRealmOrUpdate(newPlaylist);
        CodePlayer.realm.commitTransaction();

        // Clearing the field means the same binding shows an empty name the next time it is used.
        binding.txtPlaylistName.setText("");
    }
}
