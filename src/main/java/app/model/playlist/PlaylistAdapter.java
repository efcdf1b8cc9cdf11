/*
 * Binds a mixed list into rows built from albums_layout. Items that are PlaylistDto become header
 * rows for query-based playlists, and every other item is cast to PlaylistModel as a user
 * playlist. Each bind rewrites the reused PlaylistViewHolder's item, songs and title, wires the
 * row click to OpenSongListClickListener, and for user rows wires the menu button to
 * ShowPopupMenuClickListener. Header rows get their count text from the dto's count stream, not at
 * bind time.
 */
package app.model.playlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melvodor.musicplayer.R;

import app.databinding.AlbumsLayoutBinding;
import app.gesture.PositionListener;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {
    /**
     * Entries that are not PlaylistDto must be PlaylistModel, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    public final List items;
    public final Context context;
    public final PositionListener listener;
    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own
     * binding.
     */
    public AlbumsLayoutBinding binding;

    public PlaylistAdapter(List items, Context context, PositionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.albums_layout, parent, false);
        AlbumsLayoutBinding songItemBinding = this.binding;
        return new PlaylistViewHolder(songItemBinding, this.context, this.listener);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, int position) {

        PlaylistModel playlistModel;
        Context ctx;
        holder.item = this.items.get(position);
        Object playlistObject;
        if (this.items.get(position) instanceof PlaylistDto) {
            playlistObject = this.items.get(position);

            holder.isHeader = true;
            PlaylistDto dto = (PlaylistDto) playlistObject;
            // Header rows expose at most getVisibleCount songs: with 50 results and countMax 20,
            // songs is the first 20.
            holder.songs = dto.list.subList(0, Math.min(dto.getVisibleCount(), dto.list.size()));
            holder.title = dto.title;
            // BehaviorSubject replays its latest count to a new subscriber, so the label is filled
            // as soon as this subscribes.
            dto.countListener.subscribe(new CountUpdateListener(holder, dto));
            holder.binding.lblTitle.setText(dto.title);
            // Hiding the menu button leaves header rows without a delete popup.
            holder.binding.btnSongMenu.setVisibility(View.GONE);
        } else {
            playlistObject = this.items.get(position);

            // a recycled header holder must not keep its header state
            holder.isHeader = false;
            holder.binding.btnSongMenu.setVisibility(View.VISIBLE);
            playlistModel = (PlaylistModel) playlistObject;
            holder.songs = playlistModel.getSongList();
            TextView textView = holder.binding.lblTitle;
            textView.setText(playlistModel.getTitle());
            holder.title = playlistModel.getTitle();
            textView = holder.binding.lblOption;
            ctx = holder.context;
            // User playlists show their full song count, with no cap.
            textView.setText(String.format(ctx.getString(R.string.num_songs), ((PlaylistModel) playlistObject).getSongList().size()));
            holder.binding.btnSongMenu.setOnClickListener(new ShowPopupMenuClickListener(holder));
        }
        holder.binding.rootLayout.setOnClickListener(new OpenSongListClickListener(holder));

        // Applies the pending binding changes now, so a recycled row shows the new text at once.
        holder.binding.executePendingBindings();

    }
}
