/*
 * Keeps PlaylistFragment watching its current playlist results. When a change arrives, native
 * listening on the fragment's previous results is stopped, the new results are stored in the
 * fragment with a fresh listener attached, and the adapter is refreshed.
 */
package app.model.playlist;

import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.log.RealmLog;

public final class PlaylistChangeListener implements OrderedRealmCollectionChangeListener {
    public final PlaylistFragment fragment;

    public PlaylistChangeListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    // Stops listening on the previous results, listens on the new ones and refreshes the list.
    @Override
    public final void onChange(Object o, OrderedCollectionChangeSet changeSet) {
        PlaylistFragment obj = this.fragment;
        RealmResults realmResults = (RealmResults) o;

        OrderedRealmCollectionImpl previousResults = obj.playlistResults;
        // If the Realm is closed, this only logs a message; the stop below runs either way.
        if (previousResults.c.p()) {
            RealmLog.b("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", previousResults.c.e_4.c_4);
        }
        OsResults osResults = previousResults.f;
        osResults.i.b();
        osResults.nativeStopListening(osResults.c_4);
        // The new results are stored before the listener is registered, so the next change finds
        // them as the previous results to detach.
        obj.playlistResults = realmResults;
        realmResults.addChangeListener(new PlaylistChangeListener(obj));
        // A full data-set refresh; the change set's ranges are not used.
        obj.playlistAdapter.notifyDataSetChanged();
    }

}
