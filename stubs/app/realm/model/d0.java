/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a stored model's list of other stored models.
 */
package app.realm.model;

public class d0<E> extends RealmList<E> {
}
