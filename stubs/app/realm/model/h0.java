/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the base of the stored models. Each is its own proxy
 * (e.b.u0.n): its ProxyState tells where it is stored.
 */
package app.realm.model;

import e.b.u0.g;
import e.b.u0.n;

import io.realm.ProxyState;
import io.realm.internal.Table;

public abstract class h0 implements f0, n {
    private ProxyState proxyState;

    @Override
    public void m() {
        proxyState = new ProxyState();
    }

    @Override
    public ProxyState e() {
        return proxyState;
    }

    /** Realm's check that the object is valid; the stand-in's objects are. */
    public final void q() {
    }

    /** The listener runs after each commit that changes one of this stored object's values or deletes it. */
    public final void addChangeListener(i0 listener) {
        proxyState.e_4.g.watch(this, () -> proxyState.c instanceof g ? null : Table.state(this), () -> listener.a(this, null));
    }

    public final void removeAllChangeListeners() {
        proxyState.e_4.g.unwatch(this);
    }
}
