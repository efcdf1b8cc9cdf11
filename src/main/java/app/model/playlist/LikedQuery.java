package app.model.playlist;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.RealmResults;

/**
 * Supplies the songs marked as liked.
 */
public final class LikedQuery implements PlaylistDto.QueryProvider {
    public static final LikedQuery INSTANCE = new LikedQuery();

    // Songs whose liked flag equals true.
    @Override
    public final RealmResults get() {
        // args is fixed to TRUE, so the query runs as liked == true. Songs whose flag is false or
        // null are excluded.
        Boolean args = Boolean.TRUE;
        // The field must exist as BOOLEAN under exactly this name.
        RealmResults list = CodePlayer.realm.where(SongModel.class).equalTo("liked", args).findAll();
        // Unlike the other providers, no field sort is requested, so results keep table order.
        return list;

    }

}
