/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the native side of a store. It keeps the
 * store's version, which rises with every change, the write lock and the change listeners; its
 * pointer is a handle to it.
 */
package io.realm.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

public final class OsSharedRealm {
    private final long nativePtr = NativeHeap.put(this);
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    long version;

    public long getNativePtr() {
        return nativePtr;
    }

    /** One write transaction at a time: another thread waits here until the current one commits. */
    public void beginTransaction() {
        // Realm throws if this thread already has a transaction; this reentrant lock nests them,
        // each begin needing a commit.
        writeLock.lock();
    }

    /** Ends the transaction; then each listener whose target a commit changed runs. */
    public void commitTransaction() {
        // With no transaction open, Realm throws IllegalStateException; here the version rises,
        // then unlock throws IllegalMonitorStateException.
        changed();
        writeLock.unlock();
        for (Watch watch : watches) {
            if (watch.looper == null || watch.looper == Looper.myLooper()) {
                watch.run();
            } else {
                new Handler(watch.looper).post(watch);
            }
        }
    }

    public synchronized void changed() {
        version++;
    }

    /** The listener runs, on the thread (looper) that added it, after each commit that changes state. */
    public void watch(Object target, Supplier<Object> state, Runnable listener) {
        watches.add(new Watch(target, state, listener));
    }

    public void unwatch(Object target) {
        watches.removeIf(watch -> watch.target == target);
    }

    private final class Watch implements Runnable {
        final Object target;
        final Supplier<Object> state;
        final Runnable listener;
        final Looper looper = Looper.myLooper();
        Object last;

        Watch(Object target, Supplier<Object> state, Runnable listener) {
            this.target = target;
            this.state = state;
            this.listener = listener;
            this.last = state.get();
        }

        @Override
        public void run() {
            if (!watches.contains(this)) return;
            Object now = state.get();
            if (Objects.equals(now, last)) return;
            last = now;
            listener.run();
        }
    }
}
