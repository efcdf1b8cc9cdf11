/*
 * Opens the song list for one album tile. On a click it signals the holder's position listener,
 * runs a Realm query for every SongModel whose album field equals the tapped album's name, sorts
 * the matches by title, stores them with the album name in static fields of SongListActivity, and
 * then starts that activity from the holder's context. AlbumsAdapter builds a new listener on each
 * bind, so album is the row that was shown at that bind.
 */
package app.album.ui;

import android.content.Intent;
import android.view.View;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

public final class AlbumClickListener implements View.OnClickListener {

    public final AlbumViewHolder viewHolder;

    public final SongModel album;

    public AlbumClickListener(AlbumViewHolder viewHolder, SongModel album) {
        this.viewHolder = viewHolder;
        this.album = album;
    }

    @Override
    public final void onClick(View v) {
        final AlbumViewHolder holder = viewHolder;
        final SongModel song = album;
        holder.listener.onItemSelected(0);
        // The three static SongListActivity fields are assigned before startActivity, so they
        // already hold this album's values when the activity is launched; a later click overwrites
        // them.
        SongListActivity.listTitle = "Songs";
        // Queries all songs that belong to the clicked album
        Realm realm = CodePlayer.realm;
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        RealmObjectSchema schema;
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.l.b(SongModel.class);
            Table table = schema.c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        String albumName = song.getAlbum();
        realm.l();
        FieldDescriptor descriptor = schema.a("album", RealmFieldType.STRING);
        long[] columnKeys = descriptor.d();
        long[] tablePointers = descriptor.e();
        // Keeps only rows whose "album" string column equals albumName; the column is found
        // through the schema descriptor's column keys and table pointers.
        query.nativeEqual(query.d, columnKeys, tablePointers, albumName, true);
        query.e = false;
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        int resultsConstant = OsResults.k;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, query.c, nativeResults);
        RealmResults<SongModel> songs = new RealmResults<>(realm, osResults, SongModel.class);
        songs.load();
        SongListActivity.pendingSongs = songs.sort("title");
        SongListActivity.pendingTitle = song.getAlbum();
        holder.context.startActivity(new Intent(holder.context, SongListActivity.class));

    }
}
