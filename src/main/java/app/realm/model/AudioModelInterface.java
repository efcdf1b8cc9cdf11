/*
 * Declares read accessors for every stored column of an audio entry; AudioModelProxy implements
 * them over a database row.
 */
package app.realm.model;

public interface AudioModelInterface {
    public String getId();
    public String getPath();
    public String getTitle();
    public String getName();
    public String getAlbum();
    public String getArtist();
    public String getGenre();
    public boolean isLiked();
    public int getCount();
    public long getCreateDate();
    public long getPlyedDate();
}
