/*
 * Background task that copies audio files listed by MediaStore into the default Realm as SongModel
 * records. doInBackground runs scanSongs, which walks every audio row and skips ids already
 * stored. For each new id it reads path, album, artist and title, derives a file name, and
 * collects genre names through a second MediaStore query. It writes each record in its own Realm
 * transaction; existing records are never updated by a scan.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import io.realm.Realm;
import io.realm.RealmQuery;

public class SongScanTask extends AsyncTask {

    public final String[] genreProjection = {MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID};
    public final Context context;

    public SongScanTask(Context context) {
        this.context = context;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        scanSongs();
        return "";
    }

    public void scanSongs() {

        Uri uri;
        // From API level Q the primary external volume is named explicitly; older versions use the
        // fixed external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }

        // Column positions matter: the loop reads DATA at 0, ALBUM at 1, ARTIST at 2, TITLE at 3
        // and _ID at 4. Reordering this array needs the same change in the getString calls.
        String[] projection = {
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.ArtistColumns.ARTIST,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns._ID
        };

        // With no selection, arguments or sort order, every audio row on the volume is visited in
        // the provider's default order.
        Cursor cursor = context.getContentResolver().query(
                uri,
                projection,
                null,
                null,
                null);

        Realm realm = Realm.getDefaultInstance();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(4);

                realm.l();
                RealmQuery<SongModel> realmQuery = new RealmQuery<>(realm, SongModel.class);
                realmQuery.equalTo("id", id);
                SongModel list = realmQuery.findFirst();

                // Only ids with no stored record are added, so a rescan neither duplicates songs
                // nor refreshes songs already saved.
                if (list == null) {

                    String path = cursor.getString(0);
                    String album = cursor.getString(1);
                    String artist = cursor.getString(2);
                    String title = cursor.getString(3);

                    // Takes the text after the last slash: /music/a.mp3 gives a.mp3. With no
                    // slash, lastIndexOf returns -1, so substring(0) keeps the whole path.
                    String defaultName = path.substring(path.lastIndexOf("/") + 1);

                    SongModel songModel = new SongModel();
                    songModel.id = id;
                    songModel.createDate = System.currentTimeMillis();
                    // New songs start as never played, with playedDate and count at 0.
                    songModel.playedDate = 0;
                    songModel.count = 0;
                    realm.beginTransaction();
                    songModel.title = title;
                    songModel.name = defaultName;
                    songModel.album = album;
                    songModel.artist = artist;
                    songModel.path = path;

                    // Collects the song's genre names as a comma-separated list
                    Uri genre = MediaStore.Audio.Genres.getContentUriForAudioId("external", Integer.parseInt(id));
                    // The genre URI takes the id as an int. Each genre name is followed by a
                    // comma, so Rock and Pop give Rock,Pop, with a trailing comma.
                    try (Cursor NameCursor = context.getContentResolver().query(
                            genre,
                            genreProjection,
                            null,
                            null,
                            null)) {

                        String value;
                        int nameIndex = NameCursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (NameCursor.moveToFirst()) {
                            do {
                                stringBuilder.append(NameCursor.getString(nameIndex)).append(",");
                            } while (NameCursor.moveToNext());
                        }
                        value = stringBuilder.toString();
                        songModel.genre = value;
                    }
                    // The record is written and committed before the next row is read, so each new
                    // song is saved in its own transaction.
                    realm.copyToRealmOrUpdate(songModel);
                    realm.commitTransaction();
                }
            }
            // Closed only after the whole walk; the genre cursor is closed per song by
            // try-with-resources.
            cursor.close();
        }
    }

}
