/*
 * Part of the Realm stand-in (see Realm.java): whether text matches in its case.
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
