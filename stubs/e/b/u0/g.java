/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the row of a deleted object.
 */
package e.b.u0;

import io.realm.internal.Table;

public enum g implements p {
    INSTANCE;

    @Override
    public Table n() {
        throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    @Override
    public long x() {
        throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }
}
