/*
 * Turns on the player's shuffle mode and then plays a random song from the fragment's library
 * through its onItemSelected.
 */
package app.songs.ui;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;

public final class SongsShuffleClickListener implements View.OnClickListener {
    public final SongsFragment fragment;

    public SongsShuffleClickListener(SongsFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void onClick(View v) {
        CodePlayer.audioPlayer.setShuffleModeEnabled(true);
        // nothing to pick from in an empty library
        if (fragment.songs.size() == 0) {
            return;
        }
        // nextInt(n) yields 0 to n-1, so with 120 songs any index from 0 to 119 can start.
        fragment.onItemSelected(fragment.random.nextInt(fragment.songs.size()));
    }
}
