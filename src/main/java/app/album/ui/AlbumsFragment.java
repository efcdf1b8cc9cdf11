/*
 * Shows albums as a two-column fast-scroll grid. The constructor queries SongModel with a distinct
 * on "album", so each album is represented by one song row, and sorts those rows by album name in
 * ascending order. onCreateView wraps that result in an AlbumsAdapter with the shared
 * DashboardListener and styles the index bar. The query is built when the fragment is
 * instantiated, before any view exists.
 */
package app.album.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.listeners.SongModel;
import app.databinding.FastScrollBinding;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.Sort;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

public class AlbumsFragment extends Fragment {
    /**
     * Assigned 0 in the static initializer below; DashboardListener reads it.
     */
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    public AlbumsAdapter adapter;

    public FastScrollBinding binding;

    /**
     * Sorted by album name, and the adapter indexes this same list, so section letters follow
     * album-name order.
     */
    public RealmResults<SongModel> albumResults;

    public AlbumsFragment() {
        // One entry per distinct album, sorted by album name
        Realm realm = CodePlayer.realm;
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        Table table;
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            table = null;
            query = null;
        } else {
            table = realm.l.b(SongModel.class).c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        realm.l();
        // The distinct on "album" keeps a single SongModel row per album name, so each grid tile
        // stands for one album rather than one song.
        QueryDescriptor distinctDescriptor = QueryDescriptor.getInstanceForDistinct(new SchemaConnector(realm.o()), table, "album");
        // The check here, together with the flag set after appending, makes a second distinct on
        // this same ordering throw instead of being added.
        if (ordering.d) {
            throw new IllegalStateException("A distinct field was already defined. It cannot be redefined");
        }
        DescriptorOrdering.nativeAppendDistinct(ordering.c, distinctDescriptor);
        ordering.d = true;
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        int resultsConstant = OsResults.k;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, query.c, nativeResults);
        RealmResults<SongModel> results = new RealmResults<>(realm, osResults, SongModel.class);
        results.load();
        // Sorting yields a results view ordered by album name; for example, albums "Zoo", "Abbey"
        // and "Mid" come out as Abbey, Mid, Zoo.
        albumResults = results.sort("album", Sort.ASCENDING);
    }


    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_songs, container, false
        );

        adapter = new AlbumsAdapter(albumResults, getContext(), DashboardListener.INSTANCE);

        GridLayoutManager layoutManager = new GridLayoutManager(
                getContext(), 2
        );
        binding.fastScrollRecyclerView.setLayoutManager(layoutManager);
        binding.fastScrollRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.fastScrollRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.fastScrollRecyclerView.setIndexBarTextColor(R.color.light_red);
        // The index bar background follows CodePlayer.darkMode, black in dark mode and white
        // otherwise, while the bar and preview text stay light_red.
        int indexColor = CodePlayer.darkMode ? R.color.black : R.color.white;
        binding.fastScrollRecyclerView.setIndexBarColor(indexColor);
        binding.fastScrollRecyclerView.setIndexBarStrokeVisibility(false);
        binding.fastScrollRecyclerView.setPreviewTextColor(R.color.light_red);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
