/*
 * Forwards a row tap to the holder's PositionListener with the position captured when the row was
 * last bound.
 */
package app.songs.ui;

import android.view.View;

public final class SongItemClickListener implements View.OnClickListener {
    public final SongViewHolder holder;
    public final int position;

    public SongItemClickListener(SongViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onItemSelected(position);
    }
}
