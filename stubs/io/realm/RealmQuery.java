/*
 * Part of the Realm stand-in (see Realm.java): a query over one model class, built on the table's
 * query and a descriptor ordering as Realm builds it.
 */
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;
import io.realm.internal.fields.FieldDescriptor;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmObjectSchema schema;
    private final Table table;
    private final TableQuery query;
    private final DescriptorOrdering ordering = new DescriptorOrdering();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = realm.l.b(clazz);
        this.table = schema.c;
        this.query = new TableQuery(table.d, table, table.nativeWhere(table.c_4));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        FieldDescriptor column = schema.a(field, RealmFieldType.STRING);
        query.nativeEqual(query.d, column.d(), column.e(), value, true);
        return this;
    }

    /** Contains, in the case given. */
    public RealmQuery<E> contains(String field, String value, Case casing) {
        FieldDescriptor column = schema.a(field, RealmFieldType.STRING);
        query.nativeContains(query.d, column.d(), column.e(), value, casing == Case.SENSITIVE);
        return this;
    }

    /** Keeps the first row of each value of the field, after the conditions. */
    public RealmQuery<E> distinct(String field) {
        DescriptorOrdering.nativeAppendDistinct(ordering.c, QueryDescriptor.getInstanceForDistinct(new SchemaConnector(realm.o()), table, field));
        ordering.d = true;
        return this;
    }

    public long count() {
        return findAll().size();
    }

    public RealmResults<E> findAll() {
        // Realm throws when a query runs on a thread other than its Realm's; this stub has no such
        // check.
        long results = OsResults.nativeCreateResults(realm.g.getNativePtr(), query.d, ordering.c);
        return new RealmResults<>(realm, new OsResults(realm.g, table, results), clazz);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
