/*
 * Part of the Realm stand-in (see io/realm/Realm.java): Realm's log.
 */
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private RealmLog() {
    }

    /** Logs a warning. */
    public static void b(String message, Object... args) {
        Log.w("REALM", String.format(message, args));
    }
}
