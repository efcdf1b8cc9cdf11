/*
 * Part of the Realm stand-in (see io/realm/Realm.java): names one column of a table for a query.
 */
package io.realm.internal.fields;

import io.realm.internal.NativeHeap;
import io.realm.internal.Table;

public class FieldDescriptor {
    private final long[] columnKeys;
    private final long[] tablePtrs;

    public FieldDescriptor(Table table, String field) {
        columnKeys = new long[]{NativeHeap.put(table.column(field))};
        tablePtrs = new long[]{table.c_4};
    }

    /** The column keys: a handle to the column's reader. */
    public long[] d() {
        return columnKeys;
    }

    /** The pointers of the tables that the columns belong to. */
    public long[] e() {
        return tablePtrs;
    }
}
