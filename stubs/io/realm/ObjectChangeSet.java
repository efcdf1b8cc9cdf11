/*
 * Stand-in for Realm's ObjectChangeSet (see Realm.java): the stand-in hands listeners null, as the
 * app reads no detail of a change.
 */
package io.realm;

public interface ObjectChangeSet {
}
