/*
 * Part of the Realm stand-in (see io/realm/Realm.java): RealmList under its public name.
 */
package app.realm.model;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
