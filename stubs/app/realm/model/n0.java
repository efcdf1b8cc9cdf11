/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a sort order.
 */
package app.realm.model;

public enum n0 {
    ASCENDING, DESCENDING
}
