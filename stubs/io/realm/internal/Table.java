/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the table of one model class. Its rows are
 * the stored model objects themselves; a column is read through the model's getter under the
 * field's name ("plyedDate" is getPlyedDate(), "liked" is isLiked()).
 */
package io.realm.internal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public final class Table {
    /** The table's pointer: a handle to the table. */
    public final long c_4 = NativeHeap.put(this);
    /** The native context: the store the table belongs to. */
    public final OsSharedRealm d;
    private final Class<?> clazz;
    private final List<Object> rows = new ArrayList<>();

    public Table(OsSharedRealm sharedRealm, Class<?> clazz) {
        this.d = sharedRealm;
        this.clazz = clazz;
    }

    /** A new query over all rows; its pointer is a handle to its list of conditions. */
    public long nativeWhere(long tablePtr) {
        return NativeHeap.put(new ArrayList<>());
    }

    /** Realm checks here that the table may be changed; every table of the stand-in may. */
    public void a() {
    }

    /** Deletes a row: the last row takes its place. */
    public void nativeMoveLastOver(long tablePtr, long index) {
        synchronized (d) {
            Object last = rows.remove(rows.size() - 1);
            if (index < rows.size()) rows.set((int) index, last);
            d.changed();
        }
    }

    /** Stores the object as a row, in place of the row with the same id. */
    public void put(Object object) {
        Function<Object, Object> id = column("id");
        Object key = id.apply(object);
        synchronized (d) {
            int index = rows.size();
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(id.apply(rows.get(i)), key)) index = i;
            }
            if (index == rows.size()) rows.add(object);
            else rows.set(index, object);
            d.changed();
        }
    }

    /** The object's row. */
    public Row row(Object object) {
        return new Row() {
            @Override
            public Table getTable() {
                return Table.this;
            }

            @Override
            public long getObjectKey() {
                return index(object);
            }
        };
    }

    List<Object> rows() {
        synchronized (d) {
            return new ArrayList<>(rows);
        }
    }

    /** The row's index, -1 once it is no longer stored. */
    private long index(Object row) {
        synchronized (d) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == row) return i;
            }
            return -1;
        }
    }

    /** Reads a column: the getter getName() or isName(). */
    public Function<Object, Object> column(String field) {
        String name = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        Method getter;
        try {
            try {
                getter = clazz.getMethod("get" + name);
            } catch (NoSuchMethodException e) {
                getter = clazz.getMethod("is" + name);
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "'", e);
        }
        Method method = getter;
        return row -> {
            try {
                return method.invoke(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    /** The values of all of a row's getters, lists copied, to tell whether a commit changed it. */
    public static List<Object> state(Object row) {
        Method[] methods = row.getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        List<Object> values = new ArrayList<>();
        for (Method method : methods) {
            String name = method.getName();
            if (method.getParameterCount() == 0 && method.getDeclaringClass() != Object.class
                    && (name.startsWith("get") || name.startsWith("is"))) {
                try {
                    Object value = method.invoke(row);
                    values.add(value instanceof Collection ? new ArrayList<>((Collection<?>) value) : value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }
}
