package app.listeners;

import com.melvodor.musicplayer.CodePlayer;

public final class IncrementPlayCountTask implements Runnable {
    public final CodePlayer.PlaybackTracker owner;
    public final String songId;

    public IncrementPlayCountTask(final CodePlayer.PlaybackTracker owner, final String songId) {
        this.owner = owner;
        this.songId = songId;
    }

    @Override
    public final void run() {
        String songId = this.songId;
        // This is checked when the task runs, not when it was created.
        if (CodePlayer.audioPlayer.isPlaying()) {
            // songId must match a stored SongModel; otherwise song is null and setCount throws.
            SongModel song = CodePlayer.findSong(songId);
            CodePlayer.realm.beginTransaction();
            // The read and the write both sit between beginTransaction() and commitTransaction().
            song.setCount(song.getCount() + 1);
            CodePlayer.realm.commitTransaction();
        }
    }
}
