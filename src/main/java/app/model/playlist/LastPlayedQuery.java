package app.model.playlist;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Supplies the songs that have been played, most recently played first.
 */
public final class LastPlayedQuery implements PlaylistDto.QueryProvider {
    public static final LastPlayedQuery INSTANCE = new LastPlayedQuery();

    // Songs with plyedDate > 0, most recently played first.
    @Override
    public final RealmResults get() {
        // The field name is spelled plyedDate and must match the stored field name exactly.
        // Strict greater-than 0, so songs never played (plyedDate 0) are left out.
        RealmResults realmResults = CodePlayer.realm.where(SongModel.class).greaterThan("plyedDate", 0).findAll();
        // Descending, so a song played at 900 comes before one played at 400.
        return realmResults.sort("plyedDate", Sort.DESCENDING);
    }
}
