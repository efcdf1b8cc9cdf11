/*
 * Binds distinct-genre records to genre rows and builds an alphabetical fast-scroll index over
 * them. Each bind counts the genre's songs and distinct albums in Realm and shows the name with
 * commas removed. It also attaches a click listener that opens that genre's songs and restarts
 * artwork loading through a fresh GenreArtCallback. getSections rebuilds sectionPositions, which
 * getPositionForSection reads, so it must run first.
 */
package app.genres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.GenresLayoutBinding;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import app.art.AlbumArtLoader;

import androidx.databinding.DataBindingUtil;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter implements SectionIndexer {


    public final Context context;
    public final PositionListener listener;
    public RealmResults<SongModel> genres;
    /**
     * Only the last inflated row binding; holders keep their own.
     */
    public GenresLayoutBinding binding;
    /**
     * Start position of each section, index-aligned with getSections' result; null before
     * getSections has run.
     */
    public ArrayList<Integer> sectionPositions;



    public GenresAdapter(RealmResults<SongModel> genreList, Context context, PositionListener listener) {
        genres = genreList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder vh = (GenreViewHolder) holder;
        SongModel currentGenre = genres.get(position);
        long songCount = CodePlayer.realm.where(SongModel.class).equalTo("genre", currentGenre.getGenre()).count();
        long albumCount = CodePlayer.realm.where(SongModel.class).distinct("album").equalTo("genre", currentGenre.getGenre()).count();
        vh.binding.lblOption.setText(String.format(vh.context.getString(R.string.count_album_songs), albumCount, songCount));
        // Commas are removed for display only: 'Rock, Pop' shows as 'Rock Pop', while the click
        // listener still queries the unmodified value.
        vh.binding.lblTitle.setText(currentGenre.getGenre().replace(",", ""));
        vh.binding.songItem.setOnClickListener(new GenreClickListener(vh, currentGenre));
        vh.binding.btnSongMenu.setOnClickListener(GenreNoOpClickListener.INSTANCE);
        // A new callback object is made per bind; this recycled holder's previous loader is handed
        // to reload and replaced by its return value.
        vh.artLoader = AlbumArtLoader.reload(vh.artLoader, new GenreArtCallback(vh), currentGenre);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater binder = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(binder, R.layout.genres_layout, parent, false);
        return new GenreViewHolder(binding, context, listener);
    }

    @Override
    public Object[] getSections() {
        sectionPositions = new ArrayList<>();
        List<String> sectionLetters = new ArrayList<>();
        for (int i = 0; i < genres.size(); i++) {
            String genreName = genres.get(i).getGenre().trim().toLowerCase();
            // Empty or blank genre names fall into the '#' section.
            char firstLetter = genreName.length() > 0 ? genreName.charAt(0) : '#';
            String sectionName = String.valueOf(firstLetter);
            // Anything outside a-z is grouped under "#"
            if (firstLetter < 97 || firstLetter > 122) {
                sectionName = "#";
            }
            // For example, 'jazz' gives 'J', and '80s pop' gives '#' because '8' is below 97.
            sectionName = sectionName.toUpperCase();
            // Only the first genre of each new section records its position. For example, Blues,
            // Bop, Country give B at 0 and C at 2.
            if (!sectionLetters.contains(sectionName)) {
                sectionLetters.add(sectionName);
                sectionPositions.add(i);
            }
        }
        return sectionLetters.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Throws if getSections has not run or the index is out of range.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Always section 0, whatever the position.
        return 0;
    }
}
