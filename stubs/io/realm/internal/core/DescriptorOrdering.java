/*
 * Part of the Realm stand-in (see io/realm/Realm.java): the distinct and sort steps that results
 * apply, in order, after the query's conditions. Its pointer (c) is a handle to their list.
 */
package io.realm.internal.core;

import io.realm.internal.NativeHeap;

import java.util.ArrayList;

public final class DescriptorOrdering {
    public final long c = NativeHeap.put(new ArrayList<QueryDescriptor>());
    /** Whether a distinct step was appended. */
    public boolean d;

    public static void nativeAppendDistinct(long orderingPtr, QueryDescriptor descriptor) {
        NativeHeap.<ArrayList<QueryDescriptor>>get(orderingPtr).add(descriptor);
    }
}
