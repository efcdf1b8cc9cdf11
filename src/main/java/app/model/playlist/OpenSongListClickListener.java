/*
 * Opens SongListActivity for a tapped playlist row. It passes the holder's songs and title through
 * the activity's static fields, starts the activity, then tells the holder's listener that
 * position 0 was chosen.
 */
package app.model.playlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvodor.musicplayer.SongListActivity;

public final class OpenSongListClickListener implements View.OnClickListener {
    public final PlaylistViewHolder holder;

    @Override
    public final void onClick(View view) {
        OpenSongListClickListener obj = this;
        PlaylistViewHolder viewHolder = obj.holder;
        // An empty playlist does nothing: no activity starts and the listener is not told.
        if (obj.holder.songs.size() > 0) {
            SongListActivity.listTitle = "Songs";
            // These static fields are set before startActivity, so the new screen finds them in
            // place when it reads them.
            SongListActivity.pendingSongs = viewHolder.songs;
            SongListActivity.pendingTitle = viewHolder.title;
            Context context = obj.holder.context;
            Intent intent = new Intent(obj.holder.context, SongListActivity.class);
            context.startActivity(intent);
            obj.holder.listener.onItemSelected(0);
        }
    }

    public OpenSongListClickListener(PlaylistViewHolder holder) {
        this.holder = holder;
    }
}
