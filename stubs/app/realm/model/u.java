/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a change set of live results.
 */
package app.realm.model;

public interface u {
}
