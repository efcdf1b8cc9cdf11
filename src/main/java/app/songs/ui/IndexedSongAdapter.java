/*
 * Feeds a list of SongModel rows to a RecyclerView and builds a first-letter index over their
 * titles for a fast-scroll bar. Each row inflates songs_layout into a SongViewHolder, which
 * reports taps to the shared PositionListener. getSections must run before getPositionForSection,
 * because it fills sectionPositions in step with the section letters it returns.
 */
package app.songs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.SongItemBindingBase;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

public class IndexedSongAdapter extends RecyclerView.Adapter implements SectionIndexer {

    /**
     * Holds only the most recently inflated row binding; each onCreateViewHolder overwrites it.
     */
    public SongItemBindingBase binding;
    /**
     * Entry k is the first row index whose title falls under section k; the list stays null until
     * getSections runs.
     */
    public ArrayList<Integer> sectionPositions;
    public List<SongModel> songs;
    public final Context context;
    public final PositionListener listener;

    public IndexedSongAdapter(List<SongModel> songList, Context context, PositionListener listener) {
        this.songs = songList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.songs_layout, parent, false);
        return new SongViewHolder(binding, context, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongModel song = songs.get(position);
        ((SongViewHolder) holder).bind(position, song);
    }

    @Override
    public Object[] getSections() {
        sectionPositions = new ArrayList<>();
        ArrayList<String> sections = new ArrayList<>();

        // one section per distinct first letter; anything outside a-z goes under "#"
        for (int i = 0, size = songs.size(); i < size; i++) {
            String letter;
            String section = songs.get(i).getTitle().trim().toLowerCase();

            // A title that is empty or only whitespace also lands under "#".
            letter = String.valueOf(section.length() > 0 ? section.charAt(0) : '#');
            // Letters are compared after lowercasing, so accented letters and digits fall outside
            // a to z and go under "#".
            if (letter.charAt(0) < 'a' || letter.charAt(0) > 'z') letter = "#";

            letter = letter.toUpperCase();
            // Titles Apple, avocado, 9 Lives and Bee give sections A, #, B at positions 0, 2, 3. A
            // later title in an existing section adds nothing, so the sections are only contiguous
            // when titles are grouped by first letter, as a title-sorted list is.
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }

        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Reads the table that getSections built; sectionIndex must be below the number of
        // sections returned.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }
}
