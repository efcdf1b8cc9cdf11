/*
 * Part of the Realm stand-in (see Realm.java): where a model object is stored: its row (c) and its
 * store (e_4), both null until it is stored.
 */
package io.realm;

import io.realm.internal.Row;

public final class ProxyState {
    public Row c;
    public Realm e_4;
}
