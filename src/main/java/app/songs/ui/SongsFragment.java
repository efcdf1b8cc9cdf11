/*
 * Shows the whole song library in a fast-scroll list with a first-letter index and a shuffle
 * button. The constructor queries every SongModel in the shared realm and keeps the results sorted
 * by title. onCreateView wraps that list in an IndexedSongAdapter with this fragment as its
 * PositionListener. A tap, or the shuffle button through a random index, ends in onItemSelected,
 * which installs the full library as CodePlayer's queue when queueType is not 0 and then plays the
 * chosen position.
 */
package app.songs.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.FastScrollBinding;
import app.gesture.PositionListener;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.Random;

public class SongsFragment extends Fragment implements PositionListener {
    public FastScrollBinding binding;
    /**
     * Realm results sorted ascending by title; list rows, index sections and queue positions all
     * refer to this order.
     */
    public RealmResults<SongModel> songs;
    public Random random;

    /**
     * The query runs when the fragment object is built, before any view exists, so
     * CodePlayer.realm must already be set by then.
     */
    public SongsFragment() {
        // all songs, sorted by title
        Realm realm = CodePlayer.realm;
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            query = null;
        } else {
            Table table = realm.l.b(SongModel.class).c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        realm.l();
        realm.k();
        OsSharedRealm sharedRealm = realm.g;
        query.a();
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults results = new OsResults(sharedRealm, query.c, nativeCreateResults);
        RealmResults allSongs = new RealmResults<>(realm, results, SongModel.class);
        allSongs.load();
        // The title sort keeps the first-letter sections from IndexedSongAdapter contiguous, with
        // all A titles before all B titles.
        songs = allSongs.sort("title", Sort.ASCENDING);
        random = new Random();
    }

    @Override
    @SuppressLint("ResourceType")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_songs, container, false);

        // set adapter
        RecyclerView.Adapter adapter = new IndexedSongAdapter(songs, getContext(), this);

        // Create a layout manager to assign a layout to the RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.fastScrollRecyclerView.setLayoutManager(layoutManager);
        binding.fastScrollRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // attach adapter
        binding.fastScrollRecyclerView.setAdapter(adapter);
        binding.fastScrollRecyclerView.setIndexBarTextColor(R.color.light_red);
        // The index bar color is chosen from CodePlayer.darkMode only when the view is created. A theme
        // change appears only after the view is rebuilt.
        binding.fastScrollRecyclerView.setIndexBarColor(CodePlayer.darkMode ? R.color.black : R.color.white);
        binding.fastScrollRecyclerView.setIndexBarStrokeVisibility(false);
        binding.fastScrollRecyclerView.setPreviewTextColor(R.color.light_red);
        adapter.notifyDataSetChanged();

        // shuffles all tracks
        binding.playShuffle.setVisibility(View.VISIBLE);
        // Shuffle goes through onItemSelected with a random index, so it follows the same queue rules
        // as a tap.
        binding.playShuffle.setOnClickListener(new SongsShuffleClickListener(this));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onItemSelected(int position) {
        // A queueType other than 0 makes the whole sorted library replace the queue, so that
        // position indexes the same order. With queueType 2 and a tap on row 5, the library is
        // queued, queueType becomes 0 and playAt(5) plays the sixth title. A second tap skips the
        // reset.
        if (CodePlayer.queueType != 0) {
            CodePlayer.setQueue(songs, true);
            CodePlayer.queueType = 0;
        }
        CodePlayer.playAt(position);
    }
}
