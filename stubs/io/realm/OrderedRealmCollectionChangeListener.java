/*
 * Part of the Realm stand-in (see Realm.java): told when live results change; the stand-in hands it
 * no change set (null).
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T results, OrderedCollectionChangeSet changeSet);
}
