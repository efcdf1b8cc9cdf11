/*
 * Handles the playlist row's popup menu. When the delete item is picked, the holder's
 * PlaylistModel row is removed from the shared Realm inside a write transaction, and the object's
 * proxy is pointed at InvalidRow. The holder's item must be a PlaylistModel that Realm manages.
 */
package app.model.playlist;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.internal.InvalidRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

public final class DeleteMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaylistViewHolder holder;

    public DeleteMenuItemClickListener(PlaylistViewHolder holder) {
        super();
        this.holder = holder;
    }

    // Deletes the playlist from Realm inside a write transaction.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any other menu id does nothing, but the click is still reported as handled by the true
        // return.
        if (menuItem.getItemId() == R.id.btnDelete) {
            PlaylistModel model = (PlaylistModel) this.holder.item;

            model.q();
            CodePlayer.realm.beginTransaction();


            // Only Realm-managed proxies can be removed; a PlaylistModel built with new reaches
            // this throw.
            if (!(model instanceof RealmObjectProxy)) {
                throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
            }
            RealmObjectProxy proxy = (RealmObjectProxy) model;
            if (proxy.realmGet$proxyState().c == null) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            if (proxy.realmGet$proxyState().e_4 == null) {
                throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }

            proxy.realmGet$proxyState().e_4.l();
            Row row = proxy.realmGet$proxyState().c;
            Table table1 = row.getTable();
            long index = row.getObjectKey();
            table1.a();
            // Deletes the row with this object key from the playlist's table.
            table1.nativeMoveLastOver(table1.c_4, index);

            // The proxy now refers to InvalidRow rather than the removed row, so the object no
            // longer counts as a live Realm row.
            proxy.realmGet$proxyState().c = InvalidRow.INSTANCE;

            // Committing makes the deletion visible, and with it the change notifications on
            // results that held this playlist.
            CodePlayer.realm.commitTransaction();
        }
        return true;
    }
}
