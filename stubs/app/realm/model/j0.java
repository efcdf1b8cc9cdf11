/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a model class's schema (RealmObjectSchema).
 */
package app.realm.model;

import io.realm.RealmObjectSchema;
import io.realm.internal.Table;

public class j0 extends RealmObjectSchema {
    public j0(Table table) {
        super(table);
    }
}
