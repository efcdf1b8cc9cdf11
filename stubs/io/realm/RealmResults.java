/*
 * Part of the Realm stand-in (see Realm.java): live results: load, sort and add a change listener.
 */
package io.realm;

import io.realm.internal.OsResults;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {
    private final Class<E> clazz;

    public RealmResults(Realm realm, OsResults results, Class<E> clazz) {
        super(realm, results);
        this.clazz = clazz;
    }

    public void load() {
        f.rows();
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return new RealmResults<>(c, f.sort(field, sortOrder == Sort.ASCENDING), clazz);
    }

    /** The listener is called with these results after each commit that changes them. */
    public void addChangeListener(OrderedRealmCollectionChangeListener listener) {
        // Realm throws here on a thread without a looper; this stub accepts any thread.
        f.addListener(() -> listener.onChange(this, null));
    }
}
