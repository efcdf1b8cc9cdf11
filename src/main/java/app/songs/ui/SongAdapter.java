/*
 * A RecyclerView adapter over a SongModel list with no section index. Each row inflates
 * songs_layout into a SongViewHolder, and bind passes the row's position and song, so taps reach
 * the shared PositionListener with that position.
 */
package app.songs.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.SongItemBindingBase;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.R;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter {
    /**
     * Only the last inflated row binding is kept here; each onCreateViewHolder replaces it.
     */
    public SongItemBindingBase binding;
    public List<SongModel> songs;
    public final Context context;
    public final PositionListener listener;

    /**
     * The list is held by reference, not copied, so the row count follows whatever list object is
     * passed in.
     */
    public SongAdapter(List<SongModel> songs, Context context, PositionListener listener) {
        this.songs = songs;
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
        ((SongViewHolder) holder).bind(position, songs.get(position));
    }
}
