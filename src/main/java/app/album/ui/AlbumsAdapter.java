/*
 * Feeds the album grid, where each row is a SongModel standing for one album. Binding a row sets
 * its title, attaches an AlbumClickListener, counts that album's songs with a Realm query and
 * starts an artwork load that reports back to the holder. As a SectionIndexer it groups rows by
 * the first letter of the album name, so the fast-scroll index can jump to the first row of each
 * letter.
 */
package app.album.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;
import app.databinding.AlbumsLayoutBinding;
import app.art.AlbumArtLoader;
import app.gesture.PositionListener;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter implements SectionIndexer {
    public final List<SongModel> albums;
    public final Context context;

    public ArrayList<Integer> sectionPositions;

    public final PositionListener listener;
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the most recently inflated
     * tile; onBindViewHolder reads each holder's own binding instead.
     */
    public AlbumsLayoutBinding binding;

    public AlbumsAdapter(List<SongModel> albums, Context context, PositionListener listener) {
        this.albums = albums;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.albums_layout, parent, false
        );
        return new AlbumViewHolder(binding, context, listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        final SongModel album = albums.get(position);
        viewHolder.binding.lblTitle.setText(album.getAlbum());
        // A new listener is made on every bind, so a recycled holder always opens the album now at
        // this position.
        viewHolder.binding.rootLayout.setOnClickListener(new AlbumClickListener(viewHolder, album));

        // Counts the songs that belong to this album
        Realm realm = CodePlayer.realm;
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        RealmObjectSchema schema;
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.l.b(SongModel.class);
            Table table = schema.c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        String albumName = album.getAlbum();
        realm.l();
        FieldDescriptor descriptor = schema.a("album", RealmFieldType.STRING);
        long[] columnKeys = descriptor.d();
        long[] tablePointers = descriptor.e();
        // Restricts the query to songs whose "album" column equals this album's name; songCount,
        // read from the matching results below, fills the num_songs format string.
        query.nativeEqual(query.d, columnKeys, tablePointers, albumName, true);
        query.e = false;
        realm.l();
        realm.k();
        realm.l();
        OsSharedRealm sharedRealm = realm.g;
        int resultsConstant = OsResults.k;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults osResults = new OsResults(sharedRealm, query.c, nativeResults);
        long songCount = new RealmResults<>(realm, osResults, SongModel.class).f.b();
        viewHolder.binding.lblOption.setText(String.format(viewHolder.context.getString(R.string.num_songs), songCount));
        // The loader reports back through the holder's showArtwork.
        viewHolder.artLoader = AlbumArtLoader.reload(viewHolder.artLoader, viewHolder, album);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    /**
     * Defines sections for the indexer
     * <p>
     * {@link SectionIndexer}
     */
    @Override
    public Object[] getSections() {
        // Rebuilt on each call, so positions match the current album list; getPositionForSection
        // reads this list and so needs getSections to have run first.
        sectionPositions = new ArrayList<>();
        ArrayList<String> sections = new ArrayList<>();
        int size = albums.size();
        for (int i = 0; i < size; i++) {
            char c = '#';
            String name = albums.get(i)
                    .getAlbum()
                    .trim()
                    .toLowerCase();
            // Names are trimmed and lower-cased before the first character is taken. An empty name
            // keeps '#', and anything outside a–z, such as digits or accented letters, also goes
            // under "#". Example: "Abbey", "9 Lives", "Zoo", "Alpha" give sections A, #, Z at
            // positions 0, 1, 2, because "Alpha" repeats A.
            if (name.length() > 0)
                c = name.charAt(0);
            String s = String.valueOf(c);
            if (c < 'a' || c > 'z')
                s = "#";
            s = s.toUpperCase();
            // Only the first row of each letter is recorded, so sections follow list order and
            // each section points at its first row.
            if (!sections.contains(s)) {
                sections.add(s);
                sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    /**
     * Returns the position of a given section's index
     *
     * @param section The index of the section
     */
    @Override
    public int getPositionForSection(int section) {
        return sectionPositions.get(section);
    }

    /**
     * Returns the section of a given position [not implemented]
     *
     * @param position The position
     */
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }


}
