/*
 * Part of the Realm stand-in (see Realm.java): told when one stored object changes; the stand-in
 * hands it no change set (null).
 */
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T model, ObjectChangeSet changeSet);
}
