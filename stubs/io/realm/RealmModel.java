/*
 * Part of the Realm stand-in (see Realm.java): a stored model class.
 */
package io.realm;

public interface RealmModel {
}
