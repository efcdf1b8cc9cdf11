/*
 * Part of the Realm stand-in (see Realm.java): the schema of each model class, made when first asked.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public final class RealmSchema {
    private final Realm realm;
    private final Map<Class<?>, RealmObjectSchema> schemas = new HashMap<>();

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    public synchronized RealmObjectSchema b(Class<?> clazz) {
        return schemas.computeIfAbsent(clazz, c -> new RealmObjectSchema(new Table(realm.g, c)));
    }
}
