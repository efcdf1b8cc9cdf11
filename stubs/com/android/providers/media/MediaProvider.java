/*
 * Stand-in for the device's media library (the MediaStore content provider, authority "media") for
 * runs under Robolectric, which has none. It answers the audio queries of the external volume from
 * a folder of audio files that the system property "media.folder" names, laid out as
 * <folder>/<genre>/<artist>/<album>/<title>.wav (any audio file type): each file is a song whose
 * title, album, artist and genre are taken from its path, and whose id is computed from the path,
 * so that it stays the same from scan to scan. Register it with
 * Robolectric.buildContentProvider(MediaProvider.class).create("media").
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MediaProvider extends ContentProvider {
    /** The system property that names the folder of audio files. */
    public static final String FOLDER_PROPERTY = "media.folder";

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * content://media/VOLUME/audio/media lists the songs; content://media/VOLUME/audio/media/ID/genres
     * lists the genres of one song.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection, its arguments and sort order are ignored, giving every song in path order,
        // while the platform's provider filters and sorts by them.
        List<String> segments = uri.getPathSegments();
        boolean genres = segments.size() == 5 && "genres".equals(segments.get(4));
        if (!genres && !(segments.size() == 3 && "audio".equals(segments.get(1)) && "media".equals(segments.get(2)))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> song : songs()) {
            if (!genres) {
                addRow(cursor, song);
            } else if (segments.get(3).equals(String.valueOf(song.get(MediaStore.Audio.Media._ID)))
                    && song.get(MediaStore.Audio.Media.GENRE) != null) {
                Map<String, Object> genre = new HashMap<>();
                genre.put(MediaStore.Audio.Genres.NAME, song.get(MediaStore.Audio.Media.GENRE));
                genre.put(MediaStore.Audio.Genres._ID, song.get(MediaStore.Audio.Media.GENRE).hashCode() & Integer.MAX_VALUE);
                addRow(cursor, genre);
            }
        }
        return cursor;
    }

    private static void addRow(MatrixCursor cursor, Map<String, Object> values) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        for (String column : cursor.getColumnNames()) {
            row.add(values.get(column));
        }
    }

    /** The audio files under the folder, in path order, each as its columns. */
    private static List<Map<String, Object>> songs() {
        String folder = System.getProperty(FOLDER_PROPERTY);
        if (folder == null) return List.of();
        Path root = Paths.get(folder);
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile)
                    .filter(file -> String.valueOf(URLConnection.guessContentTypeFromName(file.toString())).startsWith("audio/"))
                    .sorted()
                    .map(file -> song(root, file))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> song(Path root, Path file) {
        Path relative = root.relativize(file);
        int n = relative.getNameCount();
        String fileName = file.getFileName().toString();
        Map<String, Object> song = new HashMap<>();
        song.put(MediaStore.Audio.Media._ID, relative.toString().hashCode() & Integer.MAX_VALUE);
        song.put(MediaStore.Audio.Media.DATA, file.toAbsolutePath().toString());
        song.put(MediaStore.Audio.Media.TITLE, fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName);
        song.put(MediaStore.Audio.Media.ALBUM, n >= 2 ? relative.getName(n - 2).toString() : null);
        song.put(MediaStore.Audio.Media.ARTIST, n >= 3 ? relative.getName(n - 3).toString() : null);
        song.put(MediaStore.Audio.Media.GENRE, n >= 4 ? relative.getName(n - 4).toString() : null);
        return song;
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI; the platform's provider gives MIME types for its audio URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and returns null; the platform's provider adds a row and returns its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports 0; the platform's provider deletes the matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates nothing and reports 0; the platform's provider updates the matching rows.
        return 0;
    }
}
