/*
 * Part of the Realm stand-in (see io/realm/Realm.java): live results: load (j), sort (e, h) and add a change
 * listener (i).
 */
package app.realm.model;

import io.realm.Realm;
import io.realm.internal.OsResults;

public class k0<E> extends w<E> {
    protected final Class<E> clazz;

    public k0(Realm realm, OsResults results, Class<E> clazz) {
        super(realm, results);
        this.clazz = clazz;
    }

    public void j() {
        f.rows();
    }

    public k0<E> e(String field) {
        return h(field, n0.ASCENDING);
    }

    public k0<E> h(String field, n0 sortOrder) {
        return new k0<>(c, f.sort(field, sortOrder == n0.ASCENDING), clazz);
    }

    /** The listener is called with these results after each commit that changes them. */
    public void i(v listener) {
        f.addListener(() -> listener.a(this, null));
    }
}
