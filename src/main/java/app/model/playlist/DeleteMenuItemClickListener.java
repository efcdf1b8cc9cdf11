package app.model.playlist;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

/**
 * Handles the row popup menu. Only the delete item does anything.
 */
public final class DeleteMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistViewHolder holder;

    public DeleteMenuItemClickListener(PlaylistViewHolder holder) {
        super();
        this.holder = holder;
    }

    // Deletes the playlist from Realm inside a write transaction.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.btnDelete) {
            PlaylistModel model = (PlaylistModel) this.holder.item;

            model.removeAllChangeListeners();
            CodePlayer.realm.beginTransaction();


            // Only Realm-managed proxies can be removed. A plain PlaylistModel throws here.
            model.deleteFromRealm();

            CodePlayer.realm.commitTransaction();
        }
        // Returns true for every item, so all menu clicks count as handled.
        return true;
    }
}
