/*
 * Stand-in for Realm's OrderedCollectionChangeSet (see Realm.java): the stand-in hands listeners
 * null, as the app reads no detail of a change.
 */
package io.realm;

public interface OrderedCollectionChangeSet {
}
