/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the row of a deleted object.
 */
package io.realm.internal;

public enum InvalidRow implements Row {
    INSTANCE;

    @Override
    public Table getTable() {
        throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    @Override
    public long getObjectKey() {
        throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }
}
