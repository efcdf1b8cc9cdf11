/*
 * A user playlist stored in Realm, with an id, a title and a RealmList of SongModel entries read
 * through the getters of PlaylistModelInterface. equals and hashCode first defer to RealmObject's
 * own versions, then compare or mix in id, title and song list, where a null field matches only
 * null. The constructor hooks Realm's proxy context in when the instance is a proxy.
 */
package app.model.playlist;

import app.listeners.SongModel;

import app.realm.model.PlaylistModelInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PlaylistModel extends RealmObject implements PlaylistModelInterface {
    /**
     * equals, hashCode and toString read through the getters rather than these fields, so an
     * overriding proxy supplies the stored values.
     */
    public String id;
    public String title;
    /**
     * A RealmList keeps its order, so getSongList yields the songs in playlist order.
     */
    public RealmList<SongModel> songList;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public RealmList getSongList() {
        return this.songList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSongList(RealmList songList) {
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
            // canEqual is checked on the other object, so a subclass that overrides it can refuse
            // equality either way.
            if (!other2.canEqual(this)) {
                return false;
            } else if (!super.equals(other)) {
                return false;
            } else {
                String id = this.getId();
                String otherId = other2.getId();
                // A null id equals only another null id; the title and song list below follow the
                // same rule.
                if (id == null) {
                    if (otherId != null) {
                        return false;
                    }
                } else if (!id.equals(otherId)) {
                    return false;
                }

                String title = this.getTitle();
                String otherTitle = other2.getTitle();
                if (title == null) {
                    if (otherTitle != null) {
                        return false;
                    }
                } else if (!title.equals(otherTitle)) {
                    return false;
                }


                RealmList songList = this.getSongList();
                RealmList otherSongList = other2.getSongList();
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

    protected boolean canEqual(Object other) {
        return other instanceof PlaylistModel;
    }

    @Override
    public int hashCode() {
        // Starts from RealmObject's hash, then mixes id, title and song list with factor 59, each
        // null field adding 43.
        int hash = super.hashCode();
        String id = this.getId();
        int result = hash * 59 + (id == null ? 43 : id.hashCode());
        String title = this.getTitle();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        RealmList songList = this.getSongList();
        result = result * 59 + (songList == null ? 43 : songList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The song list prints through its own toString.
        return "PlaylistModel(id=" + this.getId() + ", title=" + this.getTitle() + ", songList=" + this.getSongList() + ")";
    }

    public PlaylistModel() {
        // realm$injectObjectContext() runs at construction only for instances that are also
        // RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
