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
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Albums in a two-column grid; the query runs in the constructor so results exist before the view
 * is built.
 */
public class AlbumsFragment extends Fragment {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    public AlbumsAdapter adapter;

    public FastScrollBinding binding;

    public RealmResults<SongModel> albumResults;

    public AlbumsFragment() {
        // One entry per distinct album, sorted by album name
        Realm realm = CodePlayer.realm;
        // Distinct on "album" keeps one SongModel row per album name; that row stands for the
        // album in the adapter.
        RealmResults<SongModel> results = realm.where(SongModel.class).distinct("album").findAll();
        // Sorted by album name so getSections meets each initial letter in one run and records its
        // first position.
        albumResults = results.sort("album", Sort.ASCENDING);
    }


    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_songs, container, false
        );

        // The adapter reads albumResults directly; DashboardListener.INSTANCE is shared by all
        // fragments.
        adapter = new AlbumsAdapter(albumResults, getContext(), DashboardListener.INSTANCE);

        GridLayoutManager layoutManager = new GridLayoutManager(
                getContext(), 2
        );
        binding.fastScrollRecyclerView.setLayoutManager(layoutManager);
        binding.fastScrollRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.fastScrollRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.fastScrollRecyclerView.setIndexBarTextColor(R.color.light_red);
        // Index bar background follows the theme: black when dark, white otherwise.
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
