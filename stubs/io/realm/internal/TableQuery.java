/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a query over one table. Its pointer (d) is a
 * handle to its list of conditions; each native predicate adds one, on the column that its column
 * keys name.
 */
package io.realm.internal;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public final class TableQuery {
    public final Table c;
    public final long d;
    /** Whether the query has been validated since its last condition. */
    public boolean e;

    public TableQuery(OsSharedRealm context, Table table, long nativePtr) {
        this.c = table;
        this.d = nativePtr;
    }

    /** Validates the query. */
    public void a() {
        e = true;
    }

    private static void add(long nativePtr, long[] columnKeys, Predicate<Object> test) {
        Function<Object, Object> column = NativeHeap.get(columnKeys[0]);
        NativeHeap.<List<Predicate<Object>>>get(nativePtr).add(row -> test.test(column.apply(row)));
    }

    public void nativeEqual(long nativePtr, long[] columnKeys, long[] tablePtrs, String value, boolean caseSensitive) {
        add(nativePtr, columnKeys, cell -> caseSensitive ? Objects.equals(cell, value)
                : cell != null && ((String) cell).equalsIgnoreCase(value));
    }

    public void nativeEqual(long nativePtr, long[] columnKeys, long[] tablePtrs, boolean value) {
        add(nativePtr, columnKeys, cell -> Objects.equals(cell, value));
    }

    public void nativeIsNull(long nativePtr, long[] columnKeys, long[] tablePtrs) {
        add(nativePtr, columnKeys, Objects::isNull);
    }

    public void nativeGreater(long nativePtr, long[] columnKeys, long[] tablePtrs, long value) {
        add(nativePtr, columnKeys, cell -> ((Number) cell).longValue() > value);
    }

    public void nativeContains(long nativePtr, long[] columnKeys, long[] tablePtrs, String value, boolean caseSensitive) {
        add(nativePtr, columnKeys, cell -> cell != null && (caseSensitive ? ((String) cell).contains(value)
                : ((String) cell).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }
}
