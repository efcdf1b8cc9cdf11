/*
 * Part of the Realm stand-in (see Realm.java): hands a schema to query descriptors.
 */
package io.realm;

public final class SchemaConnector {
    public SchemaConnector(RealmSchema schema) {
    }
}
