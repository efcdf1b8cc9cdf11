/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a stored object's row: its table and
 * its index there.
 */
package io.realm.internal;

public interface Row {
    Table getTable();

    long getObjectKey();
}
