/*
 * Stand-in for Realm's public API (io.realm): Realm's native core loads only on Android, so this is a
 * plain in-memory store with the members the app calls, under Realm's names. The rows are the model
 * objects themselves, kept per class in insertion order and keyed by "id". A field is read through
 * the model's getter under the name the code uses ("plyedDate" is getPlyedDate(), "liked" is
 * isLiked()). Each commit makes every RealmResults re-run its query; the change listeners of what
 * a commit changed then run, on the thread (looper) that added them, with no change set (null).
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static Realm defaultInstance;

    private final Map<Class<?>, Map<Object, RealmModel>> tables = new HashMap<>();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Rises with every change of the store; results re-run their query when it has moved. */
    long version;

    /** Opens a new, empty store as the default instance. */
    public static synchronized void init(Context context) {
        defaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return defaultInstance;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** One write transaction at a time: another thread waits here until the current one commits. */
    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        synchronized (this) {
            version++;
        }
        writeLock.unlock();
        for (Watch watch : watches) {
            if (watch.looper == null || watch.looper == Looper.myLooper()) {
                watch.run();
            } else {
                new Handler(watch.looper).post(watch);
            }
        }
    }

    /** Stores the object as the row of its class under its "id", in place of a row with that id. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (this) {
            table(object.getClass()).put(get(object, "id"), object);
            version++;
        }
        return object;
    }

    synchronized void delete(RealmModel object) {
        Map<Object, RealmModel> table = table(object.getClass());
        Object id = get(object, "id");
        if (table.get(id) != object) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        table.remove(id);
        version++;
    }

    synchronized boolean contains(RealmModel object) {
        return table(object.getClass()).get(get(object, "id")) == object;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((Collection<E>) table(clazz).values());
    }

    private Map<Object, RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    void watch(Object target, Object listener) {
        watches.add(new Watch(target, listener));
    }

    void unwatch(Object target) {
        watches.removeIf(watch -> watch.target == target);
    }

    /** Reads a field of a row through its getter: getName() or isName(). */
    static Object get(Object row, String field) {
        String name = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        try {
            Method getter;
            try {
                getter = row.getClass().getMethod("get" + name);
            } catch (NoSuchMethodException e) {
                getter = row.getClass().getMethod("is" + name);
            }
            return getter.invoke(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "'", e);
        }
    }

    /** The values of all of a row's getters, lists copied, to tell whether a commit changed it. */
    static List<Object> state(Object row) {
        Method[] methods = row.getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        List<Object> values = new ArrayList<>();
        for (Method method : methods) {
            String name = method.getName();
            if (method.getParameterCount() == 0 && method.getDeclaringClass() != Object.class
                    && (name.startsWith("get") || name.startsWith("is"))) {
                try {
                    Object value = method.invoke(row);
                    values.add(value instanceof Collection ? new ArrayList<>((Collection<?>) value) : value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    /** Orders field values as Realm sorts them: null first, text by letter before case. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof String) {
            int byLetter = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            if (byLetter != 0) return byLetter;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** A change listener on results or on one object, with what it saw when it last ran. */
    private final class Watch implements Runnable {
        final Object target;
        final Object listener;
        final Looper looper = Looper.myLooper();
        Object last;

        Watch(Object target, Object listener) {
            this.target = target;
            this.listener = listener;
            this.last = state();
        }

        Object state() {
            if (target instanceof RealmResults) {
                return ((RealmResults<?>) target).state();
            }
            return contains((RealmModel) target) ? Realm.state(target) : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            if (!watches.contains(this)) return;
            Object now = state();
            if (now == null ? last == null : now.equals(last)) return;
            last = now;
            if (target instanceof RealmResults) {
                ((OrderedRealmCollectionChangeListener<Object>) listener).onChange(target, null);
            } else {
                ((RealmObjectChangeListener<RealmModel>) listener).onChange((RealmModel) target, null);
            }
        }
    }
}
