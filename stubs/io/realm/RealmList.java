/*
 * Part of the Realm stand-in (see Realm.java): a stored model's list of other stored models.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Realm's own RealmList extends AbstractList; this one is a plain ArrayList.
 */
public class RealmList<E> extends ArrayList<E> {
}
