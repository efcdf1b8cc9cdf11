/*
 * Opens the song list for one genre when its row is tapped. It notifies the holder's position
 * listener, queries every song with that exact genre value sorted by title, and passes the results
 * and heading to SongListActivity via static fields. It then starts that activity.
 */
package app.genres;

import android.content.Intent;
import android.view.View;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import io.realm.RealmResults;

public final class GenreClickListener implements View.OnClickListener {

    public final GenreViewHolder holder;
    public final SongModel genre;

    public GenreClickListener(GenreViewHolder holder, SongModel genre) {
        this.holder = holder;
        this.genre = genre;
    }

    @Override
    public void onClick(View v) {
        // Always reports position 0 regardless of the row.
        holder.listener.onItemSelected(0);
        SongListActivity.listTitle = "Songs";
        RealmResults<SongModel> realmResults = CodePlayer.realm.where(SongModel.class).equalTo("genre", genre.getGenre()).findAll();
        SongListActivity.pendingSongs = realmResults.sort("title");
        // The heading is the raw genre value, commas included, unlike the row title the adapter
        // shows.
        SongListActivity.pendingTitle = genre.getGenre();
        Intent trackIntent = new Intent(holder.context, SongListActivity.class);
        holder.context.startActivity(trackIntent);
    }
}
