/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a model object as Realm's proxy;
 * realm$injectObjectContext() sets up its ProxyState, realmGet$proxyState() returns it.
 */
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();
}
