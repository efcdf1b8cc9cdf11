/*
 * Part of the Realm stand-in (see io/realm/Realm.java): live results of a query. They run the
 * query's conditions and then its distinct and sort steps again whenever the store has changed
 * since they last did. Their pointer (c_4) is a handle to what they run.
 */
package io.realm.internal;

import io.realm.internal.core.QueryDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class OsResults {
    /** The mode of results made from a query. */
    public static int k;
    public final long c_4;
    /** The change listeners. */
    public final Listeners i = new Listeners();
    private final OsSharedRealm sharedRealm;
    private final Table table;
    private final Spec spec;
    private List<Object> rows;
    private long version = -1;

    private record Spec(List<Predicate<Object>> conditions, List<QueryDescriptor> steps) {
    }

    public static long nativeCreateResults(long sharedRealmPtr, long queryPtr, long orderingPtr) {
        return NativeHeap.put(new Spec(new ArrayList<>(NativeHeap.<List<Predicate<Object>>>get(queryPtr)),
                new ArrayList<>(NativeHeap.<List<QueryDescriptor>>get(orderingPtr))));
    }

    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this.sharedRealm = sharedRealm;
        this.table = table;
        this.c_4 = nativePtr;
        this.spec = NativeHeap.get(nativePtr);
    }

    /** The same results with one more sort step. */
    public OsResults sort(String field, boolean ascending) {
        List<QueryDescriptor> steps = new ArrayList<>(spec.steps);
        steps.add(QueryDescriptor.getInstanceForSort(table, field, ascending));
        return new OsResults(sharedRealm, table, NativeHeap.put(new Spec(spec.conditions, steps)));
    }

    public List<Object> rows() {
        synchronized (sharedRealm) {
            if (version != sharedRealm.version) {
                List<Object> found = new ArrayList<>();
                for (Object row : table.rows()) {
                    if (spec.conditions.stream().allMatch(condition -> condition.test(row))) found.add(row);
                }
                for (QueryDescriptor step : spec.steps) {
                    found = step.apply(found);
                }
                rows = found;
                version = sharedRealm.version;
            }
            return rows;
        }
    }

    /** The size. */
    public long b() {
        return rows().size();
    }

    /** The listener runs after each commit that changes the results or one of their rows. */
    public void addListener(Runnable listener) {
        i.add(listener);
        sharedRealm.watch(spec, () -> {
            List<Object> states = new ArrayList<>();
            for (Object row : rows()) {
                states.add(Table.state(row));
            }
            return states;
        }, listener);
    }

    public void nativeStopListening(long nativePtr) {
        sharedRealm.unwatch(NativeHeap.get(nativePtr));
    }

    public static final class Listeners extends ArrayList<Runnable> {
        public void b() {
            clear();
        }
    }
}
