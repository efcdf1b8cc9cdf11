/*
 * Part of the Realm stand-in (see Realm.java): the types of the fields that queries name.
 */
package io.realm;

public enum RealmFieldType {
    /**
     * Realm defines many more field types than these three.
     */
    STRING, INTEGER, BOOLEAN
}
