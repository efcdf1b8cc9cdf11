/*
 * Backs a playlist with a PlaylistModel row holding an id, a title and a list of links to
 * AudioModel rows. As with the audio proxy, column indexes come from PlaylistModelColumnInfo, and
 * initProxy binds each proxy to its realm and row through the thread-local Realm.localContext.
 * Setters branch on whether construction has finished: before that they write defaults only when
 * the context allows it, and afterwards they check the realm and write directly. The song list is
 * wrapped once in a RealmList and cached. hashCode and equals use realm path, table name and row
 * index, and equals also compares realm versions.
 */
package app.realm.model;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;

import app.listeners.SongModel;
import app.model.playlist.PlaylistModel;
import app.realm.model.internal.ColumnInfo;
import app.realm.model.internal.ProxyRow;
import app.realm.model.internal.RealmProxy;

@SuppressWarnings("all")
public class PlaylistModelProxy extends PlaylistModel
    implements RealmProxy, PlaylistModelInterface {
    /**
     * Holds the column keys of the three PlaylistModel properties, resolved by name once; the 3
     * passed to the superclass equals the number of lookups below.
     */
    public static final class PlaylistModelColumnInfo extends ColumnInfo {
        public long idIndex;
        public long titleIndex;
        public long songListIndex;

        public PlaylistModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlaylistModel");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.songListIndex = addColumnDetails("songList", "songList", objectSchemaInfo);
        }

        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final PlaylistModelColumnInfo srcInfo = (PlaylistModelColumnInfo) src;
            final PlaylistModelColumnInfo dstInfo = (PlaylistModelColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.songListIndex = srcInfo.songListIndex;
        }
    }

    public PlaylistModelColumnInfo columnInfo;
    public ProxyState<PlaylistModel> proxyState;
    /**
     * Caches the RealmList wrapping the songList column; it is created on the first getSongList
     * call and reused afterwards.
     */
    public RealmList<SongModel> songList2;
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Builds the expected PlaylistModel schema from three persisted properties and no computed
     * ones. songList is a LIST link whose target is the AudioModel table. id is the only property
     * created with its first flag true, like id in the AudioModel schema.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(RealmFieldType.STRING, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("title", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("songList", Property.a(RealmFieldType.LIST, false),
                "AudioModel");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("PlaylistModel", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.c, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Switches the setters from their default-value branch to the checked-write branch.
     */
    public PlaylistModelProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy the same way as the audio proxy, reading realm, row, column info and flags
     * from the thread-local context, and does nothing if the proxy is already bound.
     */
    @Override
    public void initProxy() {
        if (proxyState != null) {
            return;
        }
        final Realm.RealmContext context = Realm.localContext.get();
        this.columnInfo = (PlaylistModelColumnInfo) context.columnInfo;
        proxyState = new ProxyState<PlaylistModel>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String getId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    /**
     * After construction, every call throws RealmException, so the id cannot change; during
     * construction the value is ignored and nothing is written.
     */
    @Override
    public void setId(String value) {
        if (proxyState.constructionFinished) {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    /**
     * After construction, a null title is written as a null column value rather than as a string.
     * During construction the same null/string split goes through the table's k and l methods, and
     * only when defaults are accepted.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.constructionFinished) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.titleIndex);
                return;
            }
            proxyState.row.setString(columnInfo.titleIndex, value);
            return;
        }
        if (!proxyState.acceptDefaultValue) return;
        final ProxyRow row = proxyState.row;
        if (value == null) {
            row.getTable().k(columnInfo.titleIndex, row.getRowIndex(), true);
            return;
        }
        row.getTable().l(columnInfo.titleIndex, row.getRowIndex(), value, true);
    }

    /**
     * Returns the cached wrapper when there is one, so repeated calls give the same RealmList; the
     * realm check still runs first on every call.
     */
    @Override
    public RealmList<SongModel> getSongList() {
        proxyState.realm.checkIfValid();
        if (songList2 != null) {
            return songList2;
        }
        Class classSpec = SongModel.class;
        OsList osList = proxyState.row.getList(columnInfo.songListIndex);
        songList2 = new RealmList<SongModel>(classSpec, osList, proxyState.realm);
        return songList2;
    }

    /**
     * Replaces the song links with the elements of value. During construction it returns early
     * when defaults are not accepted or songList is in excludeFields. An unmanaged list is first
     * rebuilt so that each plain item is copied into the realm, while null items and existing
     * proxies are kept as they are.
     */
    @Override
    public void setSongList(RealmList<SongModel> value) {
        if (!proxyState.constructionFinished) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("songList")) return;
            if (value != null && !value.isManaged()) {
                CopyContext realm = (CopyContext) proxyState.realm;
                RealmList copied = new RealmList<>();
                // unmanaged items are copied into the realm first
                for (SongModel tarObj : value) {
                    RealmModel item = tarObj;
                    if (item != null && !(item instanceof RealmProxy)) {
                        item = realm.copyToRealm(item);
                    }
                    copied.add(item);
                }
                value = copied;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getList(columnInfo.songListIndex);
        // Equal lengths rewrite each slot in place with the new row index; otherwise the list is
        // emptied and refilled. For example, three existing links and three new songs give three
        // set calls, while three links and two songs give one remove-all and two appends.
        if (value != null && value.size() == osList.b()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                SongModel linkedObject = value.get(i);
                // Each linked song must pass checkValidObject before its proxy state is read for
                // the row index.
                proxyState.checkValidObject(linkedObject);
                long rowIndex = ((RealmProxy) linkedObject).getProxyState().row.getRowIndex();
                OsList.nativeSetRow(osList.c, i, rowIndex);
            }
        } else {
            OsList.nativeRemoveAll(osList.c);
            // A null value leaves the list empty.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                SongModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long rowIndex = ((RealmProxy) linkedObject).getProxyState().row.getRowIndex();
                OsList.nativeAddRow(osList.c, rowIndex);
            }
        }
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * songList is summarised by its size only, for example RealmList<AudioModel>[4], so printing
     * does not read the linked songs.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        return "PlaylistModel = proxy[" +
                "{id:" +
                (getId() != null ? getId() : "null") +
                "}" +
                "," +
                "{title:" +
                (getTitle() != null ? getTitle() : "null") +
                "}" +
                "," +
                "{songList:" +
                "RealmList<AudioModel>[" +
                (getSongList().size()) +
                "]" +
                "}" +
                "]";
    }

    /**
     * Combines path, table name and row index the same way as the audio proxy, consistent with
     * equals below.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().f();
        long rowIndex = proxyState.row.getRowIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when class, realm path, version, version ID, table name and row index all match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PlaylistModelProxy aRealmObject = (PlaylistModelProxy) obj;
        Realm realm = this.proxyState.realm;
        Realm nRealm = aRealmObject.proxyState.realm;
        String path = realm.configuration.path;
        String equalPath = nRealm.configuration.path;
        if (path == null ? equalPath != null : !path.equals(equalPath))
            return false;
        if (realm.getVersion() != nRealm.getVersion()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(nRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.row.getTable().f();
        String rTableName = aRealmObject.proxyState.row.getTable().f();
        if (tableName == null ? rTableName != null : !tableName.equals(rTableName)) return false;
        return proxyState.row.getRowIndex() == aRealmObject.proxyState.row.getRowIndex();
    }
}
