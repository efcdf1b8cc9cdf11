/*
 * Reads a song file's embedded picture on an AsyncTask worker thread and gives the decoded Bitmap
 * to an ArtLoadCallback on the main thread. The caller keeps the loader that reload returns and
 * passes it back as previous on the next reload for the same row.
 */
package app.art;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;

/**
 * Loads a song's embedded album art off the main thread and hands it to the callback on the main
 * thread: null where the file holds none.
 */
public class AlbumArtLoader extends AsyncTask<SongModel, Void, Bitmap> {

    public interface ArtLoadCallback {
        void showArtwork(Bitmap bitmap);
    }

    public final ArtLoadCallback callback;

    public AlbumArtLoader(ArtLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts loading the song's art for a recycled row, after cancelling the row's previous load
     * (null where it has none), so that a late result can't land on the row; returns the new load.
     */
    public static AlbumArtLoader reload(AlbumArtLoader previous, ArtLoadCallback callback, SongModel song) {
        // A task cancelled before it finishes gets onCancelled instead of onPostExecute, so its
        // callback is not called.
        if (previous != null) previous.cancel(true);
        AlbumArtLoader loader = new AlbumArtLoader(callback);
        loader.execute(song);
        return loader;
    }

    @Override
    protected Bitmap doInBackground(SongModel... songs) {
        // Only the first song is read, and reload always passes exactly one.
        return CodePlayer.loadBitmap(songs[0].getPath());
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.showArtwork(bitmap);
    }
}
