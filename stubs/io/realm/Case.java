/*
 * Stand-in for Realm's Case (see Realm.java): whether a text condition tells upper and lower case apart.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
