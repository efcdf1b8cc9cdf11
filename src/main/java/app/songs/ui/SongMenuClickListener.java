/*
 * Shows the per-song popup menu anchored at the row's menu button.
 */
package app.songs.ui;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.melvodor.musicplayer.R;

public final class SongMenuClickListener implements View.OnClickListener {
    public final SongViewHolder holder;

    public SongMenuClickListener(SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The popup is built once per holder and cached in holder.popupMenu. Later taps reuse it,
        // and its item listener reads holder.song at click time, so a rebound row acts on its
        // current song.
        if (holder.popupMenu == null) {
            holder.popupMenu = new PopupMenu(holder.context, holder.binding.btnSongMenu, Gravity.START);
            Menu menu = holder.popupMenu.getMenu();
            holder.popupMenu.getMenuInflater().inflate(R.menu.popup_song_menu, menu);
            holder.popupMenu.setOnMenuItemClickListener(new SongMenuItemClickListener(holder));
        }
        holder.popupMenu.show();
    }
}
