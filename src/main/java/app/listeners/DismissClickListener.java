/*
 * A stateless click listener, shared through the static instance, that closes CodePlayer's static
 * create-playlist dialog on any click.
 */
package app.listeners;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough, since the listener holds no state.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(final View v) {
        CodePlayer.createPlaylistDialog.dismiss();
    }
}
