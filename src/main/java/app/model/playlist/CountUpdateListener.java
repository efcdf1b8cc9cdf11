/*
 * Receives song counts from a PlaylistDto's count stream and writes them into the holder's
 * subtitle label through the num_songs string, capped at the dto's countMax. It then flushes the
 * binding so the label changes at once.
 */
package app.model.playlist;

import android.content.Context;
import android.widget.TextView;

import com.melvodor.musicplayer.R;

import io.reactivex.functions.Consumer;

public final class CountUpdateListener implements Consumer<Object> {
    public final PlaylistViewHolder holder;
    public final PlaylistDto item;

    public CountUpdateListener(PlaylistViewHolder holder, PlaylistDto item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void accept(Object co) {
        PlaylistViewHolder holder = this.holder;
        PlaylistDto dto = this.item;
        Integer value = (Integer) co;

        TextView textView = holder.binding.lblOption;
        Context context = holder.context;
        // With countMax 20 and a count of 35, the label shows 20.
        textView.setText(String.format(context.getString(R.string.num_songs), Math.min(value, dto.countMax)));
        holder.binding.executePendingBindings();
    }
}
