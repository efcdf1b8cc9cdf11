/*
 * Stand-in for Realm's RealmResults (see Realm.java): a live list. It holds its query and sort
 * order, and runs them again whenever the store has changed since it last did.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions;
    private final String distinctField;
    private final List<Comparator<Object>> sorts;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query, List<Comparator<Object>> sorts) {
        this.realm = query.realm;
        this.clazz = query.clazz;
        this.conditions = new ArrayList<>(query.conditions);
        this.distinctField = query.distinctField;
        this.sorts = sorts;
    }

    private RealmResults(RealmResults<E> results, Comparator<Object> sort) {
        this.realm = results.realm;
        this.clazz = results.clazz;
        this.conditions = results.conditions;
        this.distinctField = results.distinctField;
        this.sorts = new ArrayList<>(results.sorts);
        this.sorts.add(sort);
    }

    private List<E> rows() {
        synchronized (realm) {
            if (version != realm.version) {
                List<E> found = new ArrayList<>();
                Set<Object> seen = new HashSet<>();
                for (E row : realm.rows(clazz)) {
                    if (conditions.stream().allMatch(condition -> condition.test(row))
                            && (distinctField == null || seen.add(Realm.get(row, distinctField)))) {
                        found.add(row);
                    }
                }
                for (Comparator<Object> sort : sorts) {
                    found.sort(sort);
                }
                rows = found;
                version = realm.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        Comparator<Object> sort = (a, b) -> Realm.compare(Realm.get(a, field), Realm.get(b, field));
        return new RealmResults<>(this, sortOrder == Sort.ASCENDING ? sort : sort.reversed());
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        realm.watch(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.unwatch(this);
    }

    List<Object> state() {
        List<Object> states = new ArrayList<>();
        for (E row : rows()) {
            states.add(Realm.state(row));
        }
        return states;
    }
}
