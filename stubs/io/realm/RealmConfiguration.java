/*
 * Part of the Realm stand-in (see Realm.java): a store's configuration; c_4 is its file's path.
 */
package io.realm;

public final class RealmConfiguration {
    public final String c_4;

    RealmConfiguration(String path) {
        this.c_4 = path;
    }
}
