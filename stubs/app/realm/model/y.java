/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the store under its compiled name, with its static
 * default instance (v), begin (e), commit (m) and store-or-update (u).
 */
package app.realm.model;

import e.b.u0.n;

import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.internal.Table;

public class y extends Realm {
    public static synchronized y v() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return defaultInstance;
    }

    public void e() {
        beginTransaction();
    }

    public void m() {
        commitTransaction();
    }

    /** Stores the object as the row of its class with its id, in place of a row with that id. */
    public <E extends f0> E u(E object) {
        Table table = l.b(object.getClass()).c;
        table.put(object);
        ProxyState state = ((n) object).e();
        state.c = table.row(object);
        state.e_4 = this;
        return object;
    }
}
