/*
 * Part of the Realm stand-in (see io/realm/Realm.java): RealmModel under its public name.
 */
package app.realm.model;

public interface RealmModel {
}
