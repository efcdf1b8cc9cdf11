package app.model.playlist;

import app.listeners.SongModel;

import app.realm.model.d0;
import app.realm.model.h0;
import app.realm.model.t0;

/**
 * Stored playlist with an id, a title and a song list.
 */
public class PlaylistModel extends h0 implements t0 {
    public String id;
    public String title;
    public d0<SongModel> songList;

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String b() {
        return this.title;
    }

    @Override
    public d0 l() {
        return this.songList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSongList(d0 songList) {
        this.songList = songList;
    }


    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PlaylistModel)) {
            return false;
        } else {
            PlaylistModel other2 = (PlaylistModel) other;
            if (!other2.canEqual(this)) {
                return false;
            } else if (!super.equals(other)) {
                return false;
            } else {
                String id = this.a();
                String otherId = other2.a();
                if (id == null) {
                    if (otherId != null) {
                        return false;
                    }
                } else if (!id.equals(otherId)) {
                    return false;
                }

                String title = this.b();
                String otherTitle = other2.b();
                if (title == null) {
                    if (otherTitle != null) {
                        return false;
                    }
                } else if (!title.equals(otherTitle)) {
                    return false;
                }


                d0 songList = this.l();
                d0 otherSongList = other2.l();
                // Two playlists with null song lists count as equal on this field.
                if (songList == null) {
                    if (otherSongList != null) {
                        return false;
                    }
                } else if (!songList.equals(otherSongList)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * A subclass that overrides this can refuse equality with a plain PlaylistModel.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PlaylistModel;
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash, since equals also requires the parent's equals.
        int hash = super.hashCode();
        String id = this.a();
        int result = hash * 59 + (id == null ? 43 : id.hashCode());
        String title = this.b();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        d0 songList = this.l();
        result = result * 59 + (songList == null ? 43 : songList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PlaylistModel(id=" + this.a() + ", title=" + this.b() + ", songList=" + this.l() + ")";
    }

    public PlaylistModel() {
        // m() runs at construction only for instances that are also e.b.u0.n.
        if (this instanceof e.b.u0.n) {
            ((e.b.u0.n) this).m();
        }
    }
}
