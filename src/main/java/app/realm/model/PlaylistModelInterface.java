/*
 * Declares the id, title and song-list accessors that PlaylistModelProxy implements.
 */
package app.realm.model;

import app.listeners.SongModel;

import io.realm.RealmList;

public interface PlaylistModelInterface {
    public String getId();
    public String getTitle();
    public RealmList<SongModel> getSongList();
}
