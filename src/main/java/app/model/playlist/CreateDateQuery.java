package app.model.playlist;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Supplies the songs with a creation date, newest first.
 */
public final class CreateDateQuery implements PlaylistDto.QueryProvider {
    public static final CreateDateQuery INSTANCE = new CreateDateQuery();

    // Songs with createDate > 0, newest first.
    @Override
    public final RealmResults get() {
        // Strict greater-than 0, so songs whose createDate is 0 are left out.
        RealmResults list = CodePlayer.realm.where(SongModel.class).greaterThan("createDate", 0).findAll();
        // Descending, so a song created at 2000 comes before one created at 1500.
        return list.sort("createDate", Sort.DESCENDING);
    }
}
