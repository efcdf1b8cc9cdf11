/*
 * Stand-in for Realm's RealmList (see Realm.java): a model's list of other stored models.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
