/*
 * Part of the Realm stand-in (see Realm.java): the base of the stored models. Each is its own proxy
 * (RealmObjectProxy): its ProxyState tells where it is stored.
 */
package io.realm;

import io.realm.internal.InvalidRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

public abstract class RealmObject implements RealmModel, RealmObjectProxy {
    private ProxyState proxyState;

    @Override
    public void realm$injectObjectContext() {
        proxyState = new ProxyState();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /** Realm's check that the object is valid; the stand-in's objects are. */
    public final void q() {
    }

    /** The listener runs after each commit that changes one of this stored object's values or deletes it. */
    public final void addChangeListener(RealmObjectChangeListener listener) {
        // Realm throws here on a thread without a looper; this stub accepts any thread.
        proxyState.e_4.g.watch(this, () -> proxyState.c instanceof InvalidRow ? null : Table.state(this), () -> listener.onChange(this, null));
    }

    public final void removeAllChangeListeners() {
        proxyState.e_4.g.unwatch(this);
    }
}
