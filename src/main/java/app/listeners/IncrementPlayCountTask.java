/*
 * A Runnable that adds one to a song's stored play count, but only if the shared player is playing
 * when it runs. It looks the song up by id in CodePlayer's Realm and writes the new count.
 */
package app.listeners;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class IncrementPlayCountTask implements Runnable {
    public final CodePlayer.PlaybackTracker owner;
    /**
     * songId is matched against the SongModel id field in the query below.
     */
    public final String songId;

    public IncrementPlayCountTask(final CodePlayer.PlaybackTracker owner, final String songId) {
        this.owner = owner;
        this.songId = songId;
    }

    @Override
    public final void run() {
        String songId = this.songId;
        // If playback is paused or stopped when the task runs, nothing is counted; for example, a
        // count of 4 stays 4.
        if (CodePlayer.audioPlayer.isPlaying()) {
            Realm realm = CodePlayer.realm;
            realm.l();
            RealmQuery query = new RealmQuery<>(realm, SongModel.class);
            query.equalTo("id", songId);
            // findFirst returns only the first record with that id, so only that record's count
            // changes.
            SongModel song = (SongModel) query.findFirst();
            CodePlayer.realm.beginTransaction();
            // The read and the write both sit inside the transaction.
            song.setCount(song.getCount() + 1);
            CodePlayer.realm.commitTransaction();
        }
    }
}
