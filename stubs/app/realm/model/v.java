/*
 * Part of the Realm stand-in (see io/realm/Realm.java): told when live results change; the stand-in hands it
 * no change set (null).
 */
package app.realm.model;

public interface v {
    void a(Object results, u changeSet);
}
