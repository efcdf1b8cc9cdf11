/*
 * Stand-in for Realm's OrderedRealmCollection (see Realm.java): what RealmResults is as a list.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
