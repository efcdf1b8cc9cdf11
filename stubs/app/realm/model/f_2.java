/*
 * Part of the Realm stand-in (see io/realm/Realm.java): whether text matches in its case.
 */
package app.realm.model;

public enum f_2 {
    SENSITIVE, INSENSITIVE
}
