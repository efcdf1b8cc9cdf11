/*
 * Stand-in for Realm (io.realm): Realm's native core loads only on Android, so this is an in-memory
 * store with the members the app's lines call, inlined internals (io.realm.internal) included. Where the core
 * keeps an object, a native pointer is a handle to a Java object (io.realm.internal.NativeHeap); a
 * table's rows are the stored model objects, read through their getters; results run their query
 * again after each change. Change listeners run after a commit that changes what they listen to.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

public class Realm {
    protected static Realm defaultInstance;

    /** The native store. */
    public final OsSharedRealm g = new OsSharedRealm();
    /** The schema: a table for each model class. */
    public final RealmSchema l = new RealmSchema(this);
    public final RealmConfiguration e_4 = new RealmConfiguration("default.realm");

    /** Opens a new, empty store as the default instance. */
    public static synchronized void init(Context context) {
        // Each call swaps in a new empty store; Realm's init sets its default configuration only
        // once.
        defaultInstance = new Realm();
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

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return defaultInstance;
    }

    /** Stores the object as the row of its class with its id, in place of a row with that id. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Checks no primary key or open transaction and stores and returns the object itself,
        // where Realm returns a managed copy.
        Table table = l.b(object.getClass()).c;
        table.put(object);
        ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.c = table.row(object);
        state.e_4 = this;
        return object;
    }
}
