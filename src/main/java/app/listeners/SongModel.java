/*
 * A Realm-stored song record holding a file path, text tag fields, a liked flag, a play count and
 * two timestamps, read through AudioModelInterface getters and written by three setters. The
 * listeners find records by id and change count and playedDate inside Realm transactions. equals,
 * hashCode and toString each cover the same eleven fields. equals also requires super.equals to
 * agree, so two records are equal only when RealmObject's own comparison and every field match.
 */
package app.listeners;

import app.realm.model.AudioModelInterface;
import app.util.AppUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class SongModel extends RealmObject implements AudioModelInterface {
    /**
     * id is the value the listeners match with equalTo("id", ...) and the value stored as the
     * player's media id.
     */
    public String id;
    public String path;
    public String title;
    public String name;
    public String album;
    public String artist;
    public String genre;
    /**
     * liked decides which heart drawable HeartIconUpdater shows.
     */
    public boolean liked;
    /**
     * count starts at 0 from the constructor and goes up by one on each IncrementPlayCountTask run
     * that finds the player playing.
     */
    public int count;
    /**
     * createDate has no setter here; it is only read, through getCreateDate.
     */
    public long createDate;
    /**
     * playedDate holds epoch milliseconds when PlayerEventListener writes it, and is read back
     * through getPlyedDate; it is 0 until first set.
     */
    public long playedDate;

    /**
     * The checks run in order: reference, type, super.equals, the four primitives, then each
     * string. Any mismatch returns false at once.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SongModel)) return false;
        SongModel other = (SongModel) o;
        Objects.requireNonNull(other);
        // A false from RealmObject's equals ends the comparison before any field is looked at.
        if (!super.equals(o)) return false;
        if (this.isLiked() != other.isLiked()) return false;
        if (this.getCount() != other.getCount()) return false;
        if (this.getCreateDate() != other.getCreateDate()) return false;
        if (this.getPlyedDate() != other.getPlyedDate()) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        // Each string follows the same null-safe pattern: two nulls count as equal, one null
        // against a value does not.
        if (this$id == null ? other$id != null : !((String) this$id).equals(other$id)) return false;
        Object this$path = this.getPath();
        Object other$path = other.getPath();
        if (this$path == null ? other$path != null : !((String) this$path).equals(other$path))
            return false;
        Object this$title = this.getTitle();
        Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !((String) this$title).equals(other$title))
            return false;
        Object this$name = this.getName();
        Object other$name = other.getName();
        if (this$name == null ? other$name != null : !((String) this$name).equals(other$name))
            return false;
        Object this$album = this.getAlbum();
        Object other$album = other.getAlbum();
        if (this$album == null ? other$album != null : !((String) this$album).equals(other$album))
            return false;
        Object this$artist = this.getArtist();
        Object other$artist = other.getArtist();
        if (this$artist == null ? other$artist != null : !((String) this$artist).equals(other$artist))
            return false;
        Object this$genre = this.getGenre();
        Object other$genre = other.getGenre();
        return this$genre == null ? other$genre == null : ((String) this$genre).equals(other$genre);
    }

    /**
     * Starts from super.hashCode and folds in every field with multiplier 59, each step computing
     * result * 59 + field hash, so fields that equals compares alike give the same contribution.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // liked adds 79 when true and 97 when false; for example, a running result of 1 with liked
        // true becomes 1 * 59 + 79 = 138.
        result = result * 59 + (this.isLiked() ? 79 : 97);
        result = result * 59 + this.getCount();
        long $createDate = this.getCreateDate();
        // A long is folded to an int by XORing its high and low 32 bits; for example,
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        result = result * 59 + (int) ($createDate >>> 32 ^ $createDate);
        long $plyedDate = this.getPlyedDate();
        result = result * 59 + (int) ($plyedDate >>> 32 ^ $plyedDate);
        Object $id = this.getId();
        // A null string adds 43 in place of its hash, so null fields still shift the result.
        result = result * 59 + ($id == null ? 43 : ((String) $id).hashCode());
        Object $path = this.getPath();
        result = result * 59 + ($path == null ? 43 : ((String) $path).hashCode());
        Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : ((String) $title).hashCode());
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : ((String) $name).hashCode());
        Object $album = this.getAlbum();
        result = result * 59 + ($album == null ? 43 : ((String) $album).hashCode());
        Object $artist = this.getArtist();
        result = result * 59 + ($artist == null ? 43 : ((String) $artist).hashCode());
        Object $genre = this.getGenre();
        result = result * 59 + ($genre == null ? 43 : ((String) $genre).hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds the text with AppUtils.newBuilder; the label reads AudioModel and the played date
        // is labelled plyedDate, for example ending in plyedDate=0 before a first play is
        // recorded.
        return AppUtils.newBuilder("AudioModel(id=")
                .append(this.getId())
                .append(", path=")
                .append(this.getPath())
                .append(", title=")
                .append(this.getTitle())
                .append(", name=")
                .append(this.getName())
                .append(", album=")
                .append(this.getAlbum())
                .append(", artist=")
                .append(this.getArtist())
                .append(", genre=")
                .append(this.getGenre())
                .append(", liked=")
                .append(this.isLiked())
                .append(", count=")
                .append(this.getCount())
                .append(", createDate=")
                .append(this.getCreateDate())
                .append(", plyedDate=")
                .append(this.getPlyedDate())
                .append(")")
                .toString();
    }

    public SongModel() {
        // realm$injectObjectContext() is called only when this instance also implements
        // RealmObjectProxy.
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
        // Every new instance starts with a count of 0, set through setCount rather than the field.
        this.setCount(0);
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getGenre() {
        return this.genre;
    }

    @Override
    public long getCreateDate() {
        return this.createDate;
    }

    @Override
    public String getArtist() {
        return this.artist;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * getPlyedDate returns the playedDate field that setPlayedDate writes.
     */
    @Override
    public long getPlyedDate() {
        return this.playedDate;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public String getAlbum() {
        return this.album;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isLiked() {
        return this.liked;
    }

    /**
     * The setters write the fields directly; on a stored record, the listeners call them only
     * between beginTransaction and commitTransaction.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setPlayedDate(long playedDate) {
        this.playedDate = playedDate;
    }
}
