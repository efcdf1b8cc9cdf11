package app.model.playlist;

import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

import app.realm.model.k0;
import app.realm.model.u;
import app.realm.model.v;
import app.realm.model.w;

import io.realm.internal.OsResults;
import io.realm.log.RealmLog;

public final class PlaylistChangeListener implements v {
    public final PlaylistFragment fragment;

    public PlaylistChangeListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    // Stops listening on the previous results, listens on the new ones and refreshes the list.
    @Override
    public final void a(Object o, u changeSet) {
        PlaylistFragment obj = this.fragment;
        k0 realmResults = (k0) o;

        w previousResults = obj.playlistResults;
        // A closed Realm only logs a warning here. The old results are still unsubscribed below.
        if (previousResults.c.p()) {
            RealmLog.b("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", previousResults.c.e_4.c_4);
        }
        OsResults osResults = previousResults.f;
        osResults.i.b();
        // Stops the previous results before switching, so only the newest results drive the
        // adapter.
        osResults.nativeStopListening(osResults.c_4);
        obj.playlistResults = realmResults;
        // Each change registers a fresh listener on the newly delivered results.
        realmResults.i(new PlaylistChangeListener(obj));
        obj.playlistAdapter.notifyDataSetChanged();
    }

}
