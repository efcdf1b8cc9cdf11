/*
 * Part of the Realm stand-in (see io/realm/Realm.java): what Realm keeps in its native core is kept
 * here as Java objects, and a native pointer is a handle to one of them (0 is no object).
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public final class NativeHeap {
    private static final List<Object> objects = new ArrayList<>();

    private NativeHeap() {
    }

    public static synchronized long put(Object object) {
        objects.add(object);
        return objects.size();
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(long pointer) {
        return pointer == 0 ? null : (T) objects.get((int) pointer - 1);
    }
}
