/*
 * Feeds artist records into a RecyclerView and builds an alphabetical fast-scroll index over them.
 * Each bind fills a reused ArtistViewHolder with the name, live Realm album and song counts, a
 * click listener that opens that artist's songs, and an artwork load. getSections must run before
 * getPositionForSection, because it rebuilds the sectionPositions list the latter reads.
 */
package app.artists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.PositionListener;
import app.listeners.SongModel;
import app.databinding.SongRowBinding;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import app.art.AlbumArtLoader;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

public class ArtistsAdapter extends RecyclerView.Adapter implements SectionIndexer {

    public List<SongModel> artists;
    public final Context context;
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own.
     */
    public SongRowBinding binding;
    public final PositionListener listener;
    /**
     * Start position of each section, index-aligned with the array getSections returns; null until
     * getSections first runs.
     */
    public ArrayList<Integer> sectionPositions;


    public ArtistsAdapter(List<SongModel> artistList, Context context, PositionListener listener) {
        artists = artistList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder vh = (ArtistViewHolder) holder;
        SongModel currentArtist = artists.get(position);
        vh.binding.lblTitle.setText(currentArtist.getArtist());
        vh.binding.songItem.setOnClickListener(new ArtistClickListener(vh, currentArtist));
        vh.binding.btnSongMenu.setOnClickListener(ArtistNoOpClickListener.INSTANCE);
        // Both counts are queried again on every bind; the album count counts distinct album
        // values among this artist's songs.
        long songCount = CodePlayer.realm.where(SongModel.class).equalTo("artist", currentArtist.getArtist()).count();
        long albumCount = CodePlayer.realm.where(SongModel.class).distinct("album").equalTo("artist", currentArtist.getArtist()).count();
        vh.binding.lblOption.setText(String.format(vh.context.getString(R.string.count_album_songs), albumCount, songCount));
        // Passes in this recycled holder's previous loader and keeps whatever reload returns as
        // the current one.
        vh.artLoader = AlbumArtLoader.reload(vh.artLoader, vh, currentArtist);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater binder = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(binder, R.layout.artists_layout, parent, false);
        return new ArtistViewHolder(binding, context, listener);
    }

    @Override
    public Object[] getSections() {
        sectionPositions = new ArrayList<>();
        List<String> sectionLetters = new ArrayList<>();
        for (int i = 0; i < artists.size(); i++) {
            String artistName = artists.get(i).getArtist().trim().toLowerCase();
            // An empty or all-blank name falls into the '#' section.
            char firstLetter = artistName.length() > 0 ? artistName.charAt(0) : '#';
            String sectionName = String.valueOf(firstLetter);
            // Anything outside a-z is grouped under "#"
            if (firstLetter < 97 || firstLetter > 122) {
                sectionName = "#";
            }
            // For example, 'the band' yields 'T', and '42 Crew' yields '#' because '4' is below
            // 97.
            sectionName = sectionName.toUpperCase();
            // Only the first artist of each new section records a position. For example, Abba,
            // Air, Beck give sections A and B at positions 0 and 2.
            if (!sectionLetters.contains(sectionName)) {
                sectionLetters.add(sectionName);
                sectionPositions.add(i);
            }
        }
        return sectionLetters.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Throws if getSections has not run yet or sectionIndex is out of range.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Always reports section 0, whatever the position.
        return 0;
    }
}
