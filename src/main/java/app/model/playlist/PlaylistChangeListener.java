package app.model.playlist;

import com.melvodor.musicplayer.ui.playlist.PlaylistFragment;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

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

        RealmResults previousResults = obj.playlistResults;
        // Stops the previous results before switching, so only the newest results drive the
        // adapter.
        previousResults.removeAllChangeListeners();
        obj.playlistResults = realmResults;
        // Each change registers a fresh listener on the newly delivered results.
        realmResults.addChangeListener(new PlaylistChangeListener(obj));
        obj.playlistAdapter.notifyDataSetChanged();
    }

}
