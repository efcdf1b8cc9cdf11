/*
 * Opens the song list for one artist when its row is tapped. It notifies the holder's position
 * listener, queries every song by that artist sorted by title, and hands the results and heading
 * to SongListActivity through static fields. It then starts that activity.
 */
package app.artists;

import android.content.Intent;
import android.view.View;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.SongListActivity;

import io.realm.RealmResults;

public final class ArtistClickListener implements View.OnClickListener {

    public final ArtistViewHolder holder;
    public final SongModel artist;

    public ArtistClickListener(ArtistViewHolder holder, SongModel artist) {
        this.holder = holder;
        this.artist = artist;
    }

    @Override
    public void onClick(View v) {
        // Always reports position 0, not this row's own position.
        holder.listener.onItemSelected(0);
        SongListActivity.listTitle = "Songs";
        RealmResults<SongModel> realmResults = CodePlayer.realm.where(SongModel.class).equalTo("artist", artist.getArtist()).findAll();
        SongListActivity.pendingSongs = realmResults.sort("title");
        SongListActivity.pendingTitle = artist.getArtist();
        Intent trackIntent = new Intent(holder.context, SongListActivity.class);
        holder.context.startActivity(trackIntent);
    }
}
