package app.model.playlist;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

/**
 * Builds the song list for a recently added playlist. It queries SongModel in the shared Realm for
 * rows whose createDate is above zero, runs the query natively, loads the results and returns them
 * sorted by createDate, newest first. The stateless INSTANCE is what a PlaylistDto takes as its
 * query provider.
 */
public final class CreateDateQuery implements PlaylistDto.QueryProvider {
    public static final CreateDateQuery INSTANCE = new CreateDateQuery();

    // Songs with createDate > 0, newest first.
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
        realm.l();
        // The field name and the INTEGER type must match the SongModel schema; the descriptor
        // supplies the column keys and table pointers that the native condition needs.
        FieldDescriptor fieldDescriptor = objectSchema.a("createDate", RealmFieldType.INTEGER);
        long[] columnKeys = fieldDescriptor.d();
        long[] tablePointers = fieldDescriptor.e();
        // Strictly greater than zero, so songs whose createDate is 0 are left out.
        query.nativeGreater(query.d, columnKeys, tablePointers, 0);
        query.e = false;
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        int osResultsFlag = OsResults.k;
        query.a();
        // The DescriptorOrdering is empty, so the native results carry no order until the sort at
        // the end.
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, query.c, nativeResults);
        RealmResults list = new RealmResults<>(realm, osResults, SongModel.class);
        list.load();
        // sort gives a new ordered result set: a song with createDate 2000 comes before one with
        // 1500.
        return list.sort("createDate", Sort.DESCENDING);
    }
}
