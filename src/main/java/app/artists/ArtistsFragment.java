/*
 * Shows the artist tab. The constructor queries one SongModel per distinct artist, sorted by
 * artist name. Each view creation wires those results into a fast-scroll RecyclerView through an
 * ArtistsAdapter and colours its index bar and preview. Because the query runs in the constructor,
 * CodePlayer.realm must be ready before this fragment is instantiated.
 */
package app.artists;

import android.annotation.SuppressLint;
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

public class ArtistsFragment extends Fragment {

    public FastScrollBinding binding;
    public RealmResults<SongModel> artistResults;


    public ArtistsFragment() {
        // distinct keeps one record per artist value, so each row stands for an artist rather than
        // a song.
        RealmQuery<SongModel> query = CodePlayer.realm.where(SongModel.class).distinct("artist");
        artistResults = query.findAll().sort("artist", Sort.ASCENDING);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_songs, container, false);
        // Every view creation builds a new adapter over the same results; selections go to the
        // shared dashboard callback, which clears its foreground flag.
        RecyclerView.Adapter adapter = new ArtistsAdapter(artistResults, getContext(), ArtistsDashboardCallback.INSTANCE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.fastScrollRecyclerView.setLayoutManager(mLayoutManager);
        binding.fastScrollRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.fastScrollRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Passes colour resource IDs rather than resolved colour values; the ResourceType lint
        // check is suppressed on this method.
        binding.fastScrollRecyclerView.setIndexBarTextColor(R.color.light_red);
        // CodePlayer.darkMode is read once, when the view is created.
        binding.fastScrollRecyclerView.setIndexBarColor(CodePlayer.darkMode ? R.color.black : R.color.white);
        binding.fastScrollRecyclerView.setIndexBarStrokeVisibility(false);
        binding.fastScrollRecyclerView.setPreviewTextColor(R.color.light_red);
        return binding.getRoot();
    }
}
