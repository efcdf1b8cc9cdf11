/*
 * Stand-in for Realm's RealmObjectChangeListener (see Realm.java): told when one object changes.
 */
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
