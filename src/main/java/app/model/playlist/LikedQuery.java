/*
 * Builds the song list for the liked playlist. It queries SongModel in the shared Realm for rows
 * whose liked flag is true, runs the query natively, loads the results and returns them without
 * sorting. The stateless INSTANCE is what a PlaylistDto takes as its query provider.
 */
package app.model.playlist;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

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

public final class LikedQuery implements PlaylistDto.QueryProvider {
    public static final LikedQuery INSTANCE = new LikedQuery();

    // Songs whose liked flag equals true.
    @Override
    public final RealmResults get() {
        int initialIndex = PlaylistFragment.INITIAL_INDEX;
        Realm realm = CodePlayer.realm;
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        RealmObjectSchema objectSchema;
        TableQuery query;
        // The schema and the table query are fetched only when SongModel is a RealmModel;
        // otherwise both stay null.
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            objectSchema = null;
            query = null;
        } else {
            objectSchema = realm.l.b(SongModel.class);
            Table table = objectSchema.c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        Boolean args = Boolean.TRUE;
        realm.l();
        // The field is looked up under the name liked with type BOOLEAN, so it must match the
        // SongModel schema; the descriptor supplies the column keys and table pointers.
        FieldDescriptor fieldDescriptor = objectSchema.a("liked", RealmFieldType.BOOLEAN);
        if (args == null) {
            long[] columnKeys = fieldDescriptor.d();
            long[] tablePointers = fieldDescriptor.e();
            query.nativeIsNull(query.d, columnKeys, tablePointers);
            query.e = false;
        } else {
            long[] columnKeys = fieldDescriptor.d();
            long[] tablePointers = fieldDescriptor.e();
            // Matches only rows whose liked value is true; rows holding false are left out.
            query.nativeEqual(query.d, columnKeys, tablePointers, true);
            query.e = false;
        }
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        int osResultsFlag = OsResults.k;
        query.a();
        // The ordering passed here is empty, so the results keep Realm's native order.
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, query.c, nativeResults);
        RealmResults list = new RealmResults<>(realm, osResults, SongModel.class);

        list.load();
        // Unlike the recently added, recently played and most played lists, this one is returned
        // unsorted.
        return list;

    }

}
