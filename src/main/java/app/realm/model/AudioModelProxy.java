/*
 * Backs an audio entry with a row of the SongModel table. Getters read columns by cached index
 * after checking that the owning realm is valid, and setters do the same once construction is
 * finished. Column indexes are resolved by name into AudioModelColumnInfo, and each proxy gets its
 * realm, row and column info from the thread-local Realm.localContext when initProxy runs.
 * copyOrUpdate stores a plain SongModel: it fills that context, constructs a proxy over a found or
 * newly built row, then clears the context. hashCode and equals identify a proxy by realm path,
 * table name and row index, and equals also compares realm versions.
 */
package app.realm.model;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.listeners.SongModel;
import app.realm.model.internal.ColumnInfo;
import app.realm.model.internal.ProxyRow;
import app.realm.model.internal.RealmProxy;
import app.util.AppUtils;

@SuppressWarnings("all")
public class AudioModelProxy extends SongModel
    implements RealmProxy, AudioModelInterface {
    /**
     * Holds the column key of each AudioModel property, looked up once so that accessors index the
     * row directly instead of resolving a column name on every call.
     */
    public static final class AudioModelColumnInfo extends ColumnInfo {
        public long idIndex;
        public long pathIndex;
        public long titleIndex;
        public long nameIndex;
        public long albumIndex;
        public long artistIndex;
        public long genreIndex;
        public long likedIndex;
        public long countIndex;
        public long createDateIndex;
        public long plyedDateIndex;

        public AudioModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 11 equals the number of addColumnDetails calls below and the number of
            // properties declared in createExpectedObjectSchemaInfo.
            super(11, true);
            // Each index is resolved by name against the AudioModel object schema, so these names
            // must match the property names declared in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AudioModel");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.pathIndex = addColumnDetails("path", "path", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.albumIndex = addColumnDetails("album", "album", objectSchemaInfo);
            this.artistIndex = addColumnDetails("artist", "artist", objectSchemaInfo);
            this.genreIndex = addColumnDetails("genre", "genre", objectSchemaInfo);
            this.likedIndex = addColumnDetails("liked", "liked", objectSchemaInfo);
            this.countIndex = addColumnDetails("count", "count", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.plyedDateIndex = addColumnDetails("plyedDate", "plyedDate", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src; both arguments must be
         * AudioModelColumnInfo or the casts throw ClassCastException. A property left out here
         * would keep its old index in dst.
         */
        @Override
        public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
            final AudioModelColumnInfo srcInfo = (AudioModelColumnInfo) src;
            final AudioModelColumnInfo dstInfo = (AudioModelColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.pathIndex = srcInfo.pathIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.albumIndex = srcInfo.albumIndex;
            dstInfo.artistIndex = srcInfo.artistIndex;
            dstInfo.genreIndex = srcInfo.genreIndex;
            dstInfo.likedIndex = srcInfo.likedIndex;
            dstInfo.countIndex = srcInfo.countIndex;
            dstInfo.createDateIndex = srcInfo.createDateIndex;
            dstInfo.plyedDateIndex = srcInfo.plyedDateIndex;
        }
    }
    /**
     * Assigned only by initProxy from the thread-local context; every getter and setter indexes
     * the row through it.
     */
    public AudioModelColumnInfo columnInfo;
    /**
     * Null until initProxy runs; after that it carries this proxy's realm, row, default-value flag
     * and excluded fields.
     */
    public ProxyState<SongModel> proxyState;
    /**
     * Built once when the class loads and describes the AudioModel table as this class expects to
     * find it.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the eleven properties in the same order as the index lookups. Only id sets the
     * first flag, and only the four columns behind primitive getters (liked, count, createDate,
     * plyedDate) set the last one; every string column leaves it false.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("AudioModel", false, 11, 0);
        builder.a("id", RealmFieldType.STRING, true, false, false);
        builder.a("path", RealmFieldType.STRING, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("album", RealmFieldType.STRING, false, false, false);
        builder.a("artist", RealmFieldType.STRING, false, false, false);
        builder.a("genre", RealmFieldType.STRING, false, false, false);
        builder.a("liked", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("count", RealmFieldType.INTEGER, false, false, true);
        builder.a("createDate", RealmFieldType.INTEGER, false, false, true);
        builder.a("plyedDate", RealmFieldType.INTEGER, false, false, true);
        return builder.b();
    }

    /**
     * Setters test constructionFinished to choose between the default-value branch and the checked
     * write; this call moves later setter calls to the checked write.
     */
    public AudioModelProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to whatever Realm.localContext holds on the current thread. The context must
     * therefore be filled before the proxy is constructed and cleared only afterwards, which is
     * the order copyOrUpdate follows.
     */
    @Override
    public void initProxy() {
        // A second call keeps the first binding instead of reading a context that may already have
        // been cleared.
        if (proxyState != null) {
            return;
        }
        // The context carries the realm, row, column info and flags chosen by the caller that
        // constructed this proxy.
        final Realm.RealmContext context = Realm.localContext.get();
        this.columnInfo = (AudioModelColumnInfo) context.columnInfo;
        proxyState = new ProxyState<SongModel>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Each getter follows this pattern: check the owning realm, then read the bound row at the
     * cached column index.
     */
    @Override
    public String getId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public String getPath() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.pathIndex);
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public String getAlbum() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.albumIndex);
    }

    @Override
    public String getArtist() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.artistIndex);
    }

    @Override
    public String getGenre() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.genreIndex);
    }

    @Override
    public boolean isLiked() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.likedIndex);
    }

    /**
     * Before construction finishes, the value is written straight to the native table as a
     * default, and is dropped completely when the context did not accept defaults. After
     * construction, the realm is checked and the row is updated.
     */
    @Override
    public void setLiked(boolean value) {
        if (!proxyState.constructionFinished) {
            if (!proxyState.acceptDefaultValue) return;
            final ProxyRow row = proxyState.row;
            Table table = row.getTable();
            long columnIndex = columnInfo.likedIndex;
            long rowIndex = row.getRowIndex();
            table.a();
            Table.nativeSetBoolean(table.c_4, columnIndex, rowIndex, value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.likedIndex, value);
    }

    @Override
    public int getCount() {
        proxyState.realm.checkIfValid();
        // The column is read as a long and narrowed to int, so only the low 32 bits survive; a
        // stored 4294967297 (2^32 + 1) reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.countIndex);
    }

    /**
     * Uses the same two branches as setLiked. The int is widened to long for the column, and the
     * default-value path writes through the table's j method at the row's index.
     */
    @Override
    public void setCount(int value) {
        if (!proxyState.constructionFinished) {
            if (!proxyState.acceptDefaultValue) return;
            final ProxyRow row = proxyState.row;
            row.getTable().j(columnInfo.countIndex, row.getRowIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.countIndex, value);
    }

    @Override
    public long getCreateDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.createDateIndex);
    }

    @Override
    public long getPlyedDate() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.plyedDateIndex);
    }

    /**
     * Writes the column that getPlyedDate reads, using the same default-value and checked-write
     * branches as setCount.
     */
    @Override
    public void setPlayedDate(long value) {
        if (!proxyState.constructionFinished) {
            if (!proxyState.acceptDefaultValue) return;
            final ProxyRow row = proxyState.row;
            row.getTable().j(columnInfo.plyedDateIndex, row.getRowIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.plyedDateIndex, value);
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Returns a managed SongModel for object. That is the object itself when it already lives in
     * this realm, or the proxy already made for it in this copy. Otherwise it is a proxy over the
     * row found by id (update mode) or over a newly built row. typeHashMap maps each source object
     * to its proxy, so an object reached twice is copied once.
     */
    public static SongModel copyOrUpdate(CopyContext context, AudioModelColumnInfo information,
                                         SongModel object, boolean isUpdatable, Map<RealmModel, RealmProxy> typeHashMap, Set<CascadeState> checkList) {
        // Only managed, non-frozen proxies are checked against the target realm; frozen proxies
        // and plain objects fall through to be copied.
        if (object instanceof RealmProxy && !RealmObjectHelper.isFrozen(object)) {
            final Realm realm = ((RealmProxy) object).getProxyState().realm;
            if (realm != null) {
                // Proxies owned by a realm on another thread are rejected before any of their
                // getters is called.
                if (realm.threadId != context.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same thread and the same file path mean the object already belongs to the
                // target realm, so no copy is made.
                if (realm.configuration.path.equals(context.configuration.path)) {
                    return object;
                }
            }
        }
        // This is the thread-local context that initProxy reads; it is filled just before each
        // proxy is constructed below.
        Realm.RealmContext initObject = Realm.localContext.get();
        // If this source was already handled during the same copy, its proxy is returned and no
        // second row is touched.
        RealmProxy cachedRealmObject = typeHashMap.get(object);
        if (cachedRealmObject != null) {
            return (SongModel) cachedRealmObject;
        }

        SongModel realmObject = null;
        // Update mode looks the object up by id first; a null id is matched against a row whose id
        // is null rather than by string comparison.
        if (isUpdatable) {
            Table table = context.realm.getTable(SongModel.class);
            long pkColumnIndex = information.idIndex;
            String primaryKey = object.getId();
            long rowIndex;
            if (primaryKey == null) {
                rowIndex = Table.nativeFindFirstNull(table.c_4, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(table.c_4, pkColumnIndex, primaryKey);
            }
            // -1 means no row has this id, so the object falls through to the insert branch below.
            if (rowIndex == -1L) {
                isUpdatable = false;
            } else {
                // The finally block runs initObject.clear() even if construction throws, so this
                // row and column info are not left in the thread-local context for the next proxy.
                try {
                    UncheckedRow row = table.h(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    initObject.realm = context;
                    initObject.row = row;
                    initObject.columnInfo = information;
                    // With acceptDefaultValue false, setters called during construction skip their
                    // default-value writes and leave the existing row's values as they are.
                    initObject.acceptDefaultValue = false;
                    initObject.excludeFields = excludeFields;
                    realmObject = new AudioModelProxy();
                    // The proxy is registered before the field values are written, so any later
                    // lookup of the same source in this copy gets this proxy.
                    typeHashMap.put(object, (RealmProxy) realmObject);
                } finally {
                    initObject.clear();
                }
            }
        }
        // Reached only when an existing row was found. Every column of object is passed to a
        // builder on the SongModel table and o() is called, and realmObject stays the proxy over
        // that found row.
        if (isUpdatable) {
            Table table = context.realm.getTable(SongModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, checkList);
            builder.m(information.idIndex, object.getId());
            builder.m(information.pathIndex, object.getPath());
            builder.m(information.titleIndex, object.getTitle());
            builder.m(information.nameIndex, object.getName());
            builder.m(information.albumIndex, object.getAlbum());
            builder.m(information.artistIndex, object.getArtist());
            builder.m(information.genreIndex, object.getGenre());
            long likedIndex = information.likedIndex;
            Boolean liked = object.isLiked();
            long builderPtr = builder.e_4;
            if (liked == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, likedIndex);
            } else {
                OsObjectBuilder.nativeAddBoolean(builderPtr, likedIndex, liked);
            }
            // String columns go through m, count through e and the two long date columns through
            // k, each keyed by the index held in information.
            builder.e(information.countIndex, object.getCount());
            builder.k(information.createDateIndex, object.getCreateDate());
            builder.k(information.plyedDateIndex, object.getPlyedDate());
            builder.o();
        } else {
            // Insert path: a source already registered in typeHashMap reuses that proxy instead of
            // adding a second row.
            RealmProxy cachedCopy = typeHashMap.get(object);
            if (cachedCopy != null) {
                realmObject = (SongModel) cachedCopy;
            } else {
                Table table = context.realm.getTable(SongModel.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, checkList);
                builder.m(information.idIndex, object.getId());
                builder.m(information.pathIndex, object.getPath());
                builder.m(information.titleIndex, object.getTitle());
                builder.m(information.nameIndex, object.getName());
                builder.m(information.albumIndex, object.getAlbum());
                builder.m(information.artistIndex, object.getArtist());
                builder.m(information.genreIndex, object.getGenre());
                long likedIndex = information.likedIndex;
                Boolean liked = object.isLiked();
                long builderPtr = builder.e_4;
                if (liked == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, likedIndex);
                } else {
                    OsObjectBuilder.nativeAddBoolean(builderPtr, likedIndex, liked);
                }
                builder.e(information.countIndex, object.getCount());
                builder.k(information.createDateIndex, object.getCreateDate());
                builder.k(information.plyedDateIndex, object.getPlyedDate());
                // n() returns the row the builder created, and the proxy constructed below is
                // bound to it.
                UncheckedRow row = builder.n();
                Realm.RealmContext copyContext = Realm.localContext.get();
                BaseRealm baseRealm = context.realm;
                // The new proxy's column info comes from the realm schema after checkColumnInfo,
                // not from the information argument that was used for the builder.
                baseRealm.checkColumnInfo();
                final ColumnInfo schema = baseRealm.schema.getColumnInfo(SongModel.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.realm = context;
                copyContext.row = row;
                copyContext.columnInfo = schema;
                copyContext.acceptDefaultValue = false;
                copyContext.excludeFields = excludeFields;
                // As in the update path, the context is cleared once the proxy has read it, and
                // then the source is mapped to the new proxy.
                AudioModelProxy copyObject = new AudioModelProxy();
                copyContext.clear();
                typeHashMap.put(object, copyObject);
                realmObject = copyObject;
            }
        }
        return realmObject;
    }

    /**
     * Prints each column as {name:value} inside AudioModel = proxy[...], for example AudioModel =
     * proxy[{id:a1},...,{plyedDate:0}]. Null strings print as null, and an invalid object prints
     * only Invalid object without reading its row.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AudioModel = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{path:");
        stringBuilder.append(getPath() != null ? getPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{album:");
        stringBuilder.append(getAlbum() != null ? getAlbum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artist:");
        stringBuilder.append(getArtist() != null ? getArtist() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{genre:");
        stringBuilder.append(getGenre() != null ? getGenre() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liked:");
        stringBuilder.append(isLiked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plyedDate:");
        stringBuilder.append(getPlyedDate());
        // The closing brace for plyedDate and the final bracket are passed to
        // AppUtils.appendStrings instead of being appended here.
        return AppUtils.appendStrings(stringBuilder, "}", "]");
    }

    /**
     * Hashes the realm path, table name and row index, which equals also compares, so equal
     * proxies get equal hashes. A null path or null table name contributes 0 to the 17/31 fold.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().f();
        long rowIndex = proxyState.row.getRowIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves; rowIndex 5
        // contributes 5, and 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they match in class, realm path, realm version, shared-realm
     * version ID, table name and row index. The same row seen at two different versions is
     * therefore unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass is compared rather than using instanceof, so a proxy never equals a plain
        // SongModel or an object of another subclass.
        if (obj == null || getClass() != obj.getClass()) return false;
        AudioModelProxy aRealmObject = (AudioModelProxy)obj;
        Realm realm = this.proxyState.realm;
        Realm nRealm = aRealmObject.proxyState.realm;
        String path = realm.configuration.path;
        String equalPath = nRealm.configuration.path;
        if (path == null ? equalPath != null : !path.equals(equalPath)) return false;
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
