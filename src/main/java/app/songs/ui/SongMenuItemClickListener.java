/*
 * Acts on the per-song popup. One item opens a submenu of all playlists, one appends the song to
 * the end of the play queue, and one inserts it right after the current track. The queue changes
 * keep CodePlayer.playQueue and the ExoPlayer playlist aligned by adding the same song at the same
 * index in both, and they start playback when the player is not playing.
 */
package app.songs.ui;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.listeners.SongModel;
import app.model.playlist.PlaylistModel;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import java.util.Collections;

public final class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SongViewHolder holder;

    public SongMenuItemClickListener(SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addToPlaylist: {
                // check list of playlists
                String id = holder.song.getId();
                // Each submenu item is titled with the playlist name and carries the playlist's id
                // as its condensed title, for PlaylistMenuItemClickListener to look up.
                PopupMenu menu = new PopupMenu(holder.context, holder.binding.btnSongMenu, Gravity.CENTER_HORIZONTAL);
                Menu submenu = menu.getMenu();
                for (PlaylistModel playlist : holder.playlists) {
                    submenu.add(playlist.getTitle())
                            .setTitleCondensed(playlist.getId());
                }
                // The popup_menu entries are inflated after the playlist items, so they are added
                // after them.
                menu.getMenuInflater().inflate(R.menu.popup_menu, submenu);
                menu.setOnMenuItemClickListener(new PlaylistMenuItemClickListener(holder, id));
                menu.show();
                break;
            }
            case R.id.addToQueue: {
                SongModel song = holder.song;
                // The song goes to the end of both playQueue and the player, which keeps their
                // indices matched.
                CodePlayer.playQueue.add(song);
                MediaItem mediaItem = CodePlayer.mediaItem(song);
                ExoPlayer player = CodePlayer.audioPlayer;
                player.addMediaItems(Collections.singletonList(mediaItem));
                // When nothing is playing, the player is prepared and playback started, so adding
                // to an idle queue also starts it.
                if (!CodePlayer.audioPlayer.isPlaying()) {
                    CodePlayer.audioPlayer.prepare();
                    CodePlayer.startPlayback();
                }
                break;
            }
            case R.id.playNext: {
                // Shuffle is turned off first so that the item after the current index is really
                // the one played next.
                CodePlayer.audioPlayer.setShuffleModeEnabled(false);
                SongModel song = holder.song;
                // The same index is used for playQueue and the player. For example, if
                // getCurrentMediaItemIndex() returns 3, the song goes in at index 4 in both.
                int position = CodePlayer.audioPlayer.getCurrentMediaItemIndex() + 1;
                // The rows after it shift, so the list it came from loads it again on a tap.
                CodePlayer.releaseQueue();
                CodePlayer.playQueue.add(position, song);
                MediaItem mediaItem = CodePlayer.mediaItem(song);
                ExoPlayer player = CodePlayer.audioPlayer;
                player.addMediaItems(position, Collections.singletonList(mediaItem));
                if (!CodePlayer.audioPlayer.isPlaying()) {
                    CodePlayer.audioPlayer.prepare();
                    CodePlayer.startPlayback();
                }
                break;
            }
            default:
                break;
        }
        // Every item, including ids that match no case, is reported as handled.
        return true;
    }
}
