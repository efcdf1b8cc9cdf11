/*
 * Part of the Realm stand-in (see Realm.java): a change set of one stored object.
 */
package io.realm;

/**
 * Declares no methods; Realm's reports deletion and changed fields.
 */
public interface ObjectChangeSet {
}
