/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a change set of one stored object.
 */
package e.b;

public interface s {
}
