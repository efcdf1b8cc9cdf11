/*
 * Part of the Realm stand-in (see Realm.java): a sort order.
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
