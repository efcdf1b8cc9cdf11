/*
 * Callback that receives a changed value together with the ChangeSource it came from.
 */
package app.realm.model;

public interface RealmChangeListener<T> {
    void onChange(T result, ChangeSource source);
}
