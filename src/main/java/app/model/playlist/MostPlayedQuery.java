package app.model.playlist;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Supplies the songs played at least once, most played first.
 */
public final class MostPlayedQuery implements PlaylistDto.QueryProvider {
    public static final MostPlayedQuery INSTANCE = new MostPlayedQuery();

    // Songs with count > 0, sorted by count, highest first.
    @Override
    public final RealmResults get() {
        // Strict greater-than, so songs with a count of 0 are left out.
        RealmResults list = CodePlayer.realm.where(SongModel.class).greaterThan("count", 0).findAll();
        // Descending, so a song with count 12 comes before one with count 3.
        return list.sort("count", Sort.DESCENDING);
    }
}
