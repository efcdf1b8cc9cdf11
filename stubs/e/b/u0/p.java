/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a stored object's row: its table (n) and
 * its index there (x).
 */
package e.b.u0;

import io.realm.internal.Table;

public interface p {
    Table n();

    long x();
}
