/*
 * Part of the Realm stand-in (see Realm.java): a model class's schema, with its table.
 */
package io.realm;

import e.b.u0.t.c_2;

import io.realm.internal.Table;

public class RealmObjectSchema {
    public final Table c;

    protected RealmObjectSchema(Table table) {
        this.c = table;
    }

    /** Describes a field for a query; the field must have a getter. */
    public c_2 a(String field, RealmFieldType... types) {
        return new c_2(c, field);
    }
}
