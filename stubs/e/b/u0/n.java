/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a model object as Realm's proxy; m() sets up
 * its ProxyState, e() returns it.
 */
package e.b.u0;

import io.realm.ProxyState;

public interface n {
    void m();

    ProxyState e();
}
