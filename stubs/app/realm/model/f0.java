/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a stored model class (RealmModel).
 */
package app.realm.model;

public interface f0 extends RealmModel {
}
