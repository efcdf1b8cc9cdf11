/*
 * Opens SongListActivity on every song by the artist picked from the search results. The selected
 * position indexes the fragment's artistResults, and the artist string of that entry drives an
 * equality query on SongModel's artist field. The results are then sorted by title and handed to
 * SongListActivity through its static fields before the activity starts.
 */
package app.search.listeners;

import android.content.Intent;

import app.listeners.SongModel;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.dashboard.DashboardActivity;
import com.melvodor.musicplayer.ui.search.SearchFragment;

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

public final class SearchResultClickListener implements PositionListener {
    public final SearchFragment fragment;

    public SearchResultClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int position) {
        DashboardActivity.inForeground = false;
        // The position is read as an index into artistResults, so it must fall within that list's
        // size.
        String artist = fragment.artistResults.get(position).getArtist();

        // all songs whose "artist" field equals the selected artist
        Realm realm = CodePlayer.realm;
        realm.l();
        // The ordering is left empty, so the native results carry no sort; the title order comes
        // only from the later sort call.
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
        realm.l();
        FieldDescriptor descriptor = schema.a("artist", RealmFieldType.STRING);
        long[] columnKeys = descriptor.d();
        long[] tablePointers = descriptor.e();
        query.nativeEqual(query.d, columnKeys, tablePointers, artist, true);
        query.e = false;
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults results = new OsResults(sharedRealm, query.c, nativeCreateResults);
        RealmResults artistSongs = new RealmResults<>(realm, results, SongModel.class);
        // sort returns a new RealmResults in title order, and that new object is what the activity
        // receives.
        artistSongs.load();

        SongListActivity.pendingSongs = artistSongs.sort("title");
        // The title here is the bare artist name, unlike the tab listeners. listTitle is not set,
        // so it keeps whatever value the last tab listener stored.
        SongListActivity.pendingTitle = artist;
        fragment.startActivity(new Intent(fragment.getContext(), SongListActivity.class));
    }
}
