/*
 * Shows the genre tab. The constructor queries one SongModel per distinct genre value, sorted
 * ascending. Each view creation hands those results to a GenresAdapter inside a fast-scroll
 * RecyclerView and styles its index bar and preview. CodePlayer.realm must therefore be ready
 * before the fragment is constructed.
 */
package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.FastScrollBinding;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class GenresFragment extends Fragment {

    public FastScrollBinding binding;
    public RealmResults<SongModel> genreResults;


    public GenresFragment() {
        // One record per distinct genre value, so each row is a genre, not a song.
        RealmQuery<SongModel> query = CodePlayer.realm.where(SongModel.class).distinct("genre");
        genreResults = query.findAll().sort("genre", Sort.ASCENDING);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_songs, container, false);
        // A fresh adapter over the same results is built per view creation; selections go to the
        // shared dashboard callback, which clears its foreground flag.
        RecyclerView.Adapter adapter = new GenresAdapter(genreResults, getContext(), GenresDashboardCallback.INSTANCE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.fastScrollRecyclerView.setLayoutManager(mLayoutManager);
        binding.fastScrollRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.fastScrollRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // These setters receive colour resource IDs rather than resolved colour values.
        binding.fastScrollRecyclerView.setIndexBarTextColor(R.color.light_red);
        // CodePlayer.darkMode is read once, when the view is created.
        binding.fastScrollRecyclerView.setIndexBarColor(CodePlayer.darkMode ? R.color.black : R.color.white);
        binding.fastScrollRecyclerView.setIndexBarStrokeVisibility(false);
        binding.fastScrollRecyclerView.setPreviewTextColor(R.color.light_red);
        return binding.getRoot();
    }
}
