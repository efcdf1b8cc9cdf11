/*
 * Part of the Realm stand-in (see Realm.java): where a model object is stored: its row (c) and its
 * store (e_4), both null until it is stored.
 */
package io.realm;

import e.b.u0.p;

public final class ProxyState {
    public p c;
    public Realm e_4;
}
