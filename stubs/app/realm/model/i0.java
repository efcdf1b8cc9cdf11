/*
 * Part of the Realm stand-in (see io/realm/Realm.java): told when one stored object changes; the stand-in
 * hands it no change set (null).
 */
package app.realm.model;

public interface i0 {
    void a(f0 model, e.b.s changeSet);
}
