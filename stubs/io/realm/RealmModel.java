/*
 * Stand-in for Realm's RealmModel (see Realm.java): the type of a stored model.
 */
package io.realm;

public interface RealmModel {
}
