package app.realm.model;

import app.listeners.SongModel;

/**
 * Read access to a playlist: its key, its title and its linked songs.
 */
public interface PlaylistModelInterface {
    public String getId();
    public String getTitle();
    public RealmList<SongModel> getSongList();
}
