/*
 * Per-row state for PlaylistAdapter. The binding, the context and the position listener are fixed
 * at creation, while isHeader, songs, title and item are rewritten on every bind and read later by
 * the click and menu listeners.
 */
package app.model.playlist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.AlbumsLayoutBinding;
import app.gesture.PositionListener;

import java.util.List;

public class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final PositionListener listener;
    public final AlbumsLayoutBinding binding;
    public final Context context;
    public boolean isHeader;
    public List<SongModel> songs;
    public String title;
    public Object item;

    public PlaylistViewHolder(AlbumsLayoutBinding binding, Context context, PositionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }
}
