/*
 * Part of the Realm stand-in (see Realm.java): the base of the live results: a list that reads its
 * OsResults (f) of its store (c).
 */
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> {
    public final Realm c;
    public final OsResults f;

    protected OrderedRealmCollectionImpl(Realm realm, OsResults results) {
        this.c = realm;
        this.f = results;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) f.rows().get(index);
    }

    @Override
    public int size() {
        return (int) f.b();
    }
}
