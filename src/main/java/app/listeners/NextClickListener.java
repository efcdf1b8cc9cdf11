/*
 * A stateless click listener, shared through the static instance, that moves the shared player on
 * to its next media item.
 */
package app.listeners;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import java.util.List;

public final class NextClickListener implements View.OnClickListener {
    public static final NextClickListener instance = new NextClickListener();

    public NextClickListener() {
    }

    @Override
    public final void onClick(final View v) {
        // The value read here is not used.
        List<SongModel> songs = SongListActivity.pendingSongs;
        // hasNext() guards the call, so a click on the last item with no next item does nothing.
        if (CodePlayer.audioPlayer.hasNext()) {
            CodePlayer.audioPlayer.next();
        }
    }
}
