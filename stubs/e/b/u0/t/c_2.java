/*
 * Part of the Realm stand-in (see io/realm/Realm.java): a field descriptor (FieldDescriptor).
 */
package e.b.u0.t;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

public final class c_2 extends FieldDescriptor {
    public c_2(Table table, String field) {
        super(table, field);
    }
}
