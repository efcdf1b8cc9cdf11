package app.model.playlist;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

/**
 * Click handler that passes the fragment's o() result to CodePlayer.play.
 */
public final class PlayPlaylistClickListener implements View.OnClickListener {
    public final PlaylistFragment fragment;

    public PlayPlaylistClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PlaylistFragment obj = this.fragment;
        CodePlayer.play(obj.o());
    }
}
