/*
 * Shows the playlist popup menu anchored to the row's menu button, drops the delete item for
 * header rows, and routes each pick to DeleteMenuItemClickListener.
 */
package app.model.playlist;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.melvodor.musicplayer.R;

public final class ShowPopupMenuClickListener implements View.OnClickListener {
    public final PlaylistViewHolder holder;

    public ShowPopupMenuClickListener(PlaylistViewHolder obj) {
        super();
        this.holder = obj;
    }

    @Override
    public final void onClick(View view) {
        PlaylistViewHolder holder = this.holder;
        PopupMenu popup = new PopupMenu(holder.context, holder.binding.btnSongMenu, Gravity.START);
        Menu menu = popup.getMenu();

        popup.getMenuInflater().inflate(R.menu.popup_playlist_menu, menu);
        // isHeader is read at click time, so it reflects the latest bind of this recycled holder.
        if (holder.isHeader) {
            menu.removeItem(R.id.btnDelete);
        }
        popup.setOnMenuItemClickListener(new DeleteMenuItemClickListener(holder));
        popup.show();
    }
}
