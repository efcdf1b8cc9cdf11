/*
 * Part of the Realm stand-in (see Realm.java): live results (app.realm.model.k0) under Realm's
 * public name.
 */
package io.realm;

import app.realm.model.k0;

import io.realm.internal.OsResults;

public class RealmResults<E> extends k0<E> {
    public RealmResults(Realm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return new RealmResults<>(c, f.sort(field, sortOrder == Sort.ASCENDING), clazz);
    }
}
