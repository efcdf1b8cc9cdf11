/*
 * Builds the song list for a recently played playlist. It queries SongModel in the shared Realm
 * for rows whose plyedDate is above zero, runs the query natively, loads the results and returns
 * them sorted by plyedDate, most recent first. The stateless INSTANCE is what a PlaylistDto takes
 * as its query provider.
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
import io.realm.Sort;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

public final class LastPlayedQuery implements PlaylistDto.QueryProvider {
    public static final LastPlayedQuery INSTANCE = new LastPlayedQuery();

    // Songs with plyedDate > 0, most recently played first.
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
        // The field is looked up under the name plyedDate with type INTEGER, so it must match the
        // SongModel schema exactly; the descriptor supplies the column keys and table pointers.
        FieldDescriptor fieldDescriptor = objectSchema.a("plyedDate", RealmFieldType.INTEGER);
        long[] columnKeys = fieldDescriptor.d();
        long[] tablePointers = fieldDescriptor.e();
        // Strictly greater than zero, so songs with plyedDate 0 are left out.
        query.nativeGreater(query.d, columnKeys, tablePointers, 0);
        query.e = false;
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        int osResultsFlag = OsResults.k;
        query.a();
        // The ordering passed here is empty; the order comes only from the sort below.
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, query.c, nativeResults);
        RealmResults realmResults = new RealmResults<>(realm, osResults, SongModel.class);
        realmResults.load();
        // A song played at 900 comes before one played at 400.
        return realmResults.sort("plyedDate", Sort.DESCENDING);
    }
}
