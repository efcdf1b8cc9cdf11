/*
 * Part of the Realm stand-in (see Realm.java): a change set of live results.
 */
package io.realm;

/**
 * Declares no methods; Realm's lists deleted, inserted and changed positions.
 */
public interface OrderedCollectionChangeSet {
}
