/*
 * Searches songs stored in CodePlayer.realm by title, album and artist as the user types. Each
 * text change stores the trimmed text in the static CodePlayer.searchQuery and calls runSearch.
 * runSearch rebuilds the three RealmResults fields and copies at most two of each into the hit
 * lists the adapters were built on, then onTextChanged notifies the adapters. Because the query
 * text is static, opening the screen again restores the text and reruns the search. The click,
 * focus and editor listeners receive this fragment so they can use its fields and bindings.
 */
package com.melvodor.musicplayer.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.SongModel;
import app.databinding.SearchBinding;
import app.album.ui.AlbumsAdapter;
import app.artists.ArtistsAdapter;
import app.search.listeners.SearchAlbumsTabClickListener;
import app.search.listeners.SearchArtistsClickListener;
import app.search.listeners.SearchClearClickListener;
import app.search.listeners.SearchDismissListener;
import app.search.listeners.SearchEditorActionListener;
import app.search.listeners.SearchFocusListener;
import app.search.listeners.SearchResultClickListener;
import app.search.listeners.SearchSongClickListener;
import app.search.listeners.SearchSongsTabClickListener;
import app.songs.ui.IndexedSongAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements TextWatcher {
    public SearchBinding binding;
    public static final int INITIAL_COUNT = 0;
    public IndexedSongAdapter songAdapter;
    public AlbumsAdapter albumAdapter;
    public ArtistsAdapter artistAdapter;
    /**
     * These hold the full result sets of the latest runSearch and stay null until the first search
     * runs.
     */
    public RealmResults<SongModel> songResults, artistResults , albumResults;
    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled in place
     * and are never replaced. A new list would no longer reach the adapters.
     */
    public final List<SongModel> songHits = new ArrayList<>();
    public final List<SongModel> albumHits = new ArrayList<>();
    public final List<SongModel> artistHits = new ArrayList<>();
    public InputMethodManager inputMethodManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_search, container, false);
        // The watcher is registered before the adapters exist; nothing calls it until the text is
        // set further down.
        binding.txtSearch.addTextChangedListener(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        binding.txtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.txtSearch.setOnFocusChangeListener(new SearchFocusListener(this));
        // Focus is requested and the keyboard is forced open so the user can type straight away;
        // onPause and onDestroy hide it again.
        binding.txtSearch.requestFocus();
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        songAdapter = new IndexedSongAdapter(songHits, getContext(), new SearchSongClickListener(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recycleView.setLayoutManager(mLayoutManager);
        binding.recycleView.setItemAnimator(new DefaultItemAnimator());
        binding.recycleView.setAdapter(songAdapter);
        songAdapter.notifyDataSetChanged();

        artistAdapter = new ArtistsAdapter(artistHits, getContext(), new SearchResultClickListener(this));
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recycleViewAlbum.setLayoutManager(mLayoutManager2);
        binding.recycleViewAlbum.setItemAnimator(new DefaultItemAnimator());
        binding.recycleViewAlbum.setAdapter(artistAdapter);
        artistAdapter.notifyDataSetChanged();

        // Unlike the other adapters' listeners, SearchDismissListener is a shared instance that
        // receives no reference to this fragment.
        albumAdapter = new AlbumsAdapter(albumHits, getContext(), SearchDismissListener.INSTANCE);
        GridLayoutManager mLayoutManager3 = new GridLayoutManager(getContext(), 2);
        binding.recycleViewArtist.setLayoutManager(mLayoutManager3);
        binding.recycleViewArtist.setItemAnimator(new DefaultItemAnimator());
        binding.recycleViewArtist.setAdapter(albumAdapter);
        albumAdapter.notifyDataSetChanged();

        binding.btnClear.setOnClickListener(new SearchClearClickListener(this));
        binding.txtViewAll.setOnClickListener(new SearchSongsTabClickListener(this));
        binding.txtViewAllArtist.setOnClickListener(new SearchAlbumsTabClickListener(this));
        binding.txtViewAllAlbum.setOnClickListener(new SearchArtistsClickListener(this));

        // The saved text is set only after all three adapters exist, because setText fires
        // onTextChanged, which notifies every adapter. setSelection places the cursor after the
        // last character.
        if (!CodePlayer.searchQuery.isEmpty()) {
            binding.txtSearch.setText(CodePlayer.searchQuery);
            binding.txtSearch.setSelection(CodePlayer.searchQuery.length());
            runSearch(CodePlayer.searchQuery);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inputMethodManager.hideSoftInputFromWindow(binding.txtSearch.getWindowToken(), 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        inputMethodManager.hideSoftInputFromWindow(binding.txtSearch.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        // Only the stored copy is trimmed, while the length check and runSearch use the raw text.
        // For example, typing two spaces saves an empty searchQuery but still runs runSearch with
        // the two spaces.
        CodePlayer.searchQuery = query.toString().trim();
        if (query.length() > 0) {
            runSearch(query.toString());
        } else {
            // On empty text only songHits is cleared; albumHits and artistHits keep their items,
            // and all three sections are hidden instead.
            songHits.clear();
            binding.result.setVisibility(View.GONE);
            binding.albumResult.setVisibility(View.GONE);
            binding.artistResult.setVisibility(View.GONE);
        }

        // All three adapters are notified in both branches, after the lists have been refilled or
        // cleared.
        songAdapter.notifyDataSetChanged();
        artistAdapter.notifyDataSetChanged();
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Runs three queries on SongModel: titles containing query, sorted by title; one song per
     * distinct album whose name contains query in any case, sorted by album; and the same for
     * artist. It then fills the two-item hit lists and sets section and "view all" visibility from
     * the counts. It does not notify the adapters; callers do that.
     */
    public final void runSearch(String query) {
        // Songs whose title contains the query, ignoring case
        Realm realm = CodePlayer.realm;
        realm.l();
        // An empty ordering is used, so the title matches are sorted afterwards with
        // sort("title").
        DescriptorOrdering ordering = new DescriptorOrdering();
        RealmObjectSchema songSchema;
        TableQuery titleQuery;
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            songSchema = null;
            titleQuery = null;
        } else {
            songSchema = realm.l.b(SongModel.class);
            Table table = songSchema.c;
            long nativeWhere = table.nativeWhere(table.c_4);
            titleQuery = new TableQuery(table.d, table, nativeWhere);
        }
        // caseMode applies to the album and artist contains calls; the title query passes its own
        // flag to nativeContains.
        Case caseMode = Case.INSENSITIVE;
        realm.l();
        // "title" is resolved as a field that must be of type STRING before the contains condition
        // is added.
        FieldDescriptor titleField = songSchema.a("title", new RealmFieldType[]{RealmFieldType.STRING});
        titleQuery.nativeContains(titleQuery.d, titleField.d(), titleField.e(), query, false);
        titleQuery.e = false;
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        titleQuery.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), titleQuery.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, titleQuery.c, nativeResults);
        RealmResults<SongModel> titleResults = new RealmResults<>(realm, osResults, SongModel.class);
        titleResults.load();
        // sort returns a new sorted RealmResults, which replaces songResults; titleResults itself
        // stays unsorted.
        songResults = titleResults.sort("title");

        Realm albumRealm = CodePlayer.realm;
        albumRealm.l();
        RealmQuery<SongModel> albumQuery = new RealmQuery<>(albumRealm, SongModel.class);
        // distinct keeps one song per album value. For example, query "best" with albums "Best Of"
        // and "THE BEST" gives two rows, one per album, however many songs each album has.
        albumQuery.distinct("album");
        albumQuery.contains("album", query, caseMode);
        albumResults = albumQuery.findAll().sort("album");

        Realm artistRealm = CodePlayer.realm;
        artistRealm.l();
        RealmQuery<SongModel> artistQuery = new RealmQuery<>(artistRealm, SongModel.class);
        artistQuery.distinct("artist");
        artistQuery.contains("artist", query, caseMode);
        artistResults = artistQuery.findAll().sort("artist");

        // All three lists are emptied first so hits from the previous query don't remain next to
        // new ones.
        songHits.clear();
        artistHits.clear();
        albumHits.clear();

        // Only the first two hits of each category are shown
        for( SongModel songModel : songResults) {
            songHits.add(songModel);
            // The loop stops at two, so one match yields one hit and zero matches leave the list
            // empty.
            if (songHits.size() == 2) {
                break;
            }
        }

        for( SongModel songModel : albumResults) {
            albumHits.add(songModel);
            if (albumHits.size() == 2) {
                break;
            }
        }

        for( SongModel songModel : artistResults) {
            artistHits.add(songModel);
            if (artistHits.size() == 2) {
                break;
            }
        }

        // A "view all" link appears only when more results exist than are shown. For example,
        // three matching titles show two and make the link visible, while exactly two keep it
        // hidden.
        binding.txtViewAll.setVisibility(songResults.size() > 2 ? View.VISIBLE : View.GONE);
        binding.txtViewAllArtist.setVisibility(albumResults.size() > 2 ? View.VISIBLE : View.GONE);
        binding.txtViewAllAlbum.setVisibility(artistResults.size() > 2 ? View.VISIBLE : View.GONE);
        // A section is hidden when it has no hits, so an empty category leaves no header behind.
        binding.result.setVisibility((songHits.size() > 0) ? View.VISIBLE : View.GONE);
        binding.albumResult.setVisibility((albumHits.size() > 0) ? View.VISIBLE : View.GONE);
        binding.artistResult.setVisibility((artistHits.size() > 0) ? View.VISIBLE : View.GONE);
    }

}
