/*
 * Part of the Realm stand-in (see Realm.java): a model class's schema, with its table.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

public class RealmObjectSchema {
    public final Table c;

    protected RealmObjectSchema(Table table) {
        this.c = table;
    }

    /** Describes a field for a query; the field must have a getter. */
    public FieldDescriptor a(String field, RealmFieldType... types) {
        return new FieldDescriptor(c, field);
    }
}
