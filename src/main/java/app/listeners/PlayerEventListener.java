/*
 * Bridges the player's callbacks to CodePlayer's observables and to the Realm song records.
 * CodePlayer.lastSongId is the shared state that stops repeated tracks changes for the same media
 * id from being recorded again.
 */
package app.listeners;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * Publishes the play state and, for each new song, stores its played date and starts its
 * PlaybackTracker; Player.Listener's other callbacks keep their defaults.
 */
public final class PlayerEventListener implements Player.Listener {
    public PlayerEventListener() {
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
        // The play flag is forwarded unchanged to whoever subscribes to the play-state observable.
        CodePlayer.onPlayStateChangeObservable.onNext(flag);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // The song-state signal goes out on every tracks change, before the id check and whatever
        // its result.
        CodePlayer.onSongStateChangeObservable.onNext(Boolean.TRUE);
        // Three conditions must all hold: a non-negative index, a non-null current item, and a
        // media id different from lastSongId. A tracks change while the same song keeps playing
        // fails the last one and writes nothing.
        if (CodePlayer.audioPlayer.getCurrentMediaItemIndex() >= 0 && CodePlayer.audioPlayer.getCurrentMediaItem() != null && !CodePlayer.lastSongId.equals(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId)) {
            // lastSongId is updated before the database write, so later callbacks for the same
            // item are skipped.
            CodePlayer.lastSongId = CodePlayer.audioPlayer.getCurrentMediaItem().mediaId;
            Realm realm = CodePlayer.realm;
            realm.l();
            RealmQuery query = new RealmQuery<>(realm, SongModel.class);
            query.equalTo("id", CodePlayer.audioPlayer.getCurrentMediaItem().mediaId);
            SongModel songModel = (SongModel) query.findFirst();

            CodePlayer.realm.beginTransaction();
            // The played date is stored as epoch milliseconds from System.currentTimeMillis.
            songModel.setPlayedDate(System.currentTimeMillis());
            CodePlayer.realm.commitTransaction();
            // The tracker is created for its own effects; no reference to it is kept here.
            new CodePlayer.PlaybackTracker(songModel.getId());
        }
    }
}
