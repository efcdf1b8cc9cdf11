/*
 * Part of the Realm stand-in (see io/realm/Realm.java): one distinct or sort step over a column.
 */
package io.realm.internal.core;

import io.realm.SchemaConnector;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * apply returns a new list. For distinct it keeps the first row for each column value; for sort it
 * sorts stably by compare, reversed when descending.
 */
public final class QueryDescriptor {
    private final Function<Object, Object> column;
    /** 0 keeps the first row of each value; 1 sorts ascending, -1 descending. */
    private final int order;

    private QueryDescriptor(Function<Object, Object> column, int order) {
        this.column = column;
        this.order = order;
    }

    public static QueryDescriptor getInstanceForDistinct(SchemaConnector connector, Table table, String field) {
        return new QueryDescriptor(table.column(field), 0);
    }

    public static QueryDescriptor getInstanceForSort(Table table, String field, boolean ascending) {
        return new QueryDescriptor(table.column(field), ascending ? 1 : -1);
    }

    public List<Object> apply(List<Object> rows) {
        List<Object> result = new ArrayList<>();
        if (order == 0) {
            Set<Object> seen = new HashSet<>();
            for (Object row : rows) {
                if (seen.add(column.apply(row))) result.add(row);
            }
        } else {
            result.addAll(rows);
            Comparator<Object> byColumn = (a, b) -> compare(column.apply(a), column.apply(b));
            result.sort(order > 0 ? byColumn : byColumn.reversed());
        }
        return result;
    }

    /** Orders values as Realm sorts them: null first, text by letter before case. */
    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String) {
            int byLetter = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            if (byLetter != 0) return byLetter;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
