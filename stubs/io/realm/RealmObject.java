/*
 * Stand-in for Realm's RealmObject (see Realm.java): the base of the stored models.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The listener runs after each commit that changes one of this object's values or deletes it. */
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        Realm.getDefaultInstance().watch(this, listener);
    }

    public final void removeAllChangeListeners() {
        Realm.getDefaultInstance().unwatch(this);
    }

    public final void deleteFromRealm() {
        Realm.getDefaultInstance().delete(this);
    }
}
