/*
 * Stand-in for Realm (io.realm and the compiled names that the app's lines use: app.realm.model.y,
 * k0, w, ... and e.b.*): Realm's native core loads only on Android, so this is an in-memory store
 * with the members those lines call, inlined internals (io.realm.internal) included. Where the core
 * keeps an object, a native pointer is a handle to a Java object (io.realm.internal.NativeHeap); a
 * table's rows are the stored model objects, read through their getters; results run their query
 * again after each change. Change listeners run after a commit that changes what they listen to.
 */
package io.realm;

import android.content.Context;

import app.realm.model.y;

import io.realm.internal.OsSharedRealm;

public class Realm {
    protected static y defaultInstance;

    /** The native store. */
    public final OsSharedRealm g = new OsSharedRealm();
    /** The schema: a table for each model class. */
    public final RealmSchema l = new RealmSchema(this);
    public final RealmConfiguration e_4 = new RealmConfiguration("default.realm");

    /** Opens a new, empty store as the default instance. */
    public static synchronized void init(Context context) {
        defaultInstance = new y();
    }

    /** Realm's check that the store is open and used on its thread; the stand-in's always is. */
    public void l() {
    }

    /** Realm's check that the store is valid; the stand-in's always is. */
    public void k() {
    }

    /** Whether the store is closed: the stand-in's never closes. */
    public boolean p() {
        return false;
    }

    public RealmSchema o() {
        return l;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        g.beginTransaction();
    }

    public void commitTransaction() {
        g.commitTransaction();
    }
}
