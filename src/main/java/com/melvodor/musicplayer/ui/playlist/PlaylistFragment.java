/*
 * Shows two grids of playlists, each with two columns. One grid holds four built-in playlists
 * defined by query objects, and the other holds the user's stored playlists from the shared Realm
 * instance CodePlayer.realm. The stored playlists are queried once in the constructor into
 * playlistResults. onCreateView wraps those results in playlistAdapter and registers a
 * PlaylistChangeListener that is given this fragment, so later changes to the results reach that
 * listener. The add button hands this fragment to NewPlaylistClickListener.
 */
package com.melvodor.musicplayer.ui.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.PlaylistListBinding;
import app.model.playlist.CreateDateQuery;
import app.model.playlist.DashboardResetListener;
import app.model.playlist.LastPlayedQuery;
import app.model.playlist.LikedQuery;
import app.model.playlist.MostPlayedQuery;
import app.model.playlist.NewPlaylistClickListener;
import app.model.playlist.PlaylistAdapter;
import app.model.playlist.PlaylistChangeListener;
import app.model.playlist.PlaylistDto;
import app.model.playlist.PlaylistModel;
import app.model.playlist.PlaylistResetListener;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends Fragment {

    public static final int INITIAL_INDEX = 0;
    /**
     * Filled in the constructor, before any view exists, so every later onCreateView wraps the
     * same results object.
     */
    public RealmResults<PlaylistModel> playlistResults;
    public PlaylistAdapter playlistAdapter;

    /**
     * The query runs when the fragment is constructed, so CodePlayer.realm must already be
     * non-null at that point.
     */
    public PlaylistFragment() {
        // Query all stored playlists without any filter
        Realm realm = CodePlayer.realm;
        realm.l();
        // The ordering is left empty, so no sort or distinct is applied to the stored playlists
        // here.
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery tableQuery;
        // Only model classes assignable to RealmModel get a table query; for any other class
        // tableQuery is left null.
        if (!RealmModel.class.isAssignableFrom(PlaylistModel.class)) {
            tableQuery = null;
        } else {
            Table table = realm.l.b(PlaylistModel.class).c;
            long nativeWhere = table.nativeWhere(table.c_4);
            tableQuery = new TableQuery(table.d, table, nativeWhere);
        }
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        tableQuery.a();
        // The native results are created from the query and the empty ordering. They are then
        // wrapped in OsResults and finally in RealmResults typed to PlaylistModel.
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), tableQuery.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, tableQuery.c, nativeResults);
        RealmResults<PlaylistModel> results = new RealmResults<>(realm, osResults, PlaylistModel.class);
        results.load();
        playlistResults = results;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PlaylistListBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_playlist, container, false);
        // Favorites sets no countMax, so it keeps whatever default PlaylistDto has, while the
        // other three are limited to 50.
        PlaylistDto likedDto = new PlaylistDto(LikedQuery.INSTANCE);
        likedDto.title = "Favorites";
        PlaylistDto lastAddedDto = new PlaylistDto(CreateDateQuery.INSTANCE);
        lastAddedDto.title = "Last Added";
        lastAddedDto.countMax = 50;
        PlaylistDto lastPlayedDto = new PlaylistDto(LastPlayedQuery.INSTANCE);
        lastPlayedDto.title = "Recently Played";
        lastPlayedDto.countMax = 50;
        PlaylistDto mostPlayedDto = new PlaylistDto(MostPlayedQuery.INSTANCE);
        mostPlayedDto.title = "Most Played";
        mostPlayedDto.countMax = 50;

        // The insertion order sets the grid order. With two columns, the first row is Favorites
        // and Most Played, and the second row is Recently Played and Last Added.
        List<PlaylistDto> list = new ArrayList<>();
        list.add(likedDto);
        list.add(mostPlayedDto);
        list.add(lastPlayedDto);
        list.add(lastAddedDto);

        // The built-in grid uses DashboardResetListener, and the stored grid further down uses
        // PlaylistResetListener, so the two adapters differ only in their data and that listener.
        PlaylistAdapter playlistDefaultAdapter = new PlaylistAdapter(list, getContext(), DashboardResetListener.INSTANCE);
        // Each RecyclerView gets its own GridLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.playlistDefault.setLayoutManager(mLayoutManager);
        binding.playlistDefault.setItemAnimator(new DefaultItemAnimator());
        binding.playlistDefault.setAdapter(playlistDefaultAdapter);

        playlistAdapter = new PlaylistAdapter(playlistResults, getContext(), PlaylistResetListener.INSTANCE);
        // The change listener is given this fragment, so it can reach playlistAdapter when
        // playlistResults changes.
        playlistResults.addChangeListener(new PlaylistChangeListener(this));

        GridLayoutManager mLayoutManager2 = new GridLayoutManager(getContext(), 2);
        binding.playlist.setLayoutManager(mLayoutManager2);
        binding.playlist.setItemAnimator(new DefaultItemAnimator());
        binding.playlist.setAdapter(playlistAdapter);
        playlistAdapter.notifyDataSetChanged();

        // The click listener receives this fragment so it can act on the fragment's state.
        binding.addPlaylist.setOnClickListener(new NewPlaylistClickListener(this));

        return binding.getRoot();
    }

}
