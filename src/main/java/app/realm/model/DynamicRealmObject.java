/*
 * Wraps a Realm as a BaseRealm, passing null as the second superclass argument.
 */
package app.realm.model;

public class DynamicRealmObject extends BaseRealm {

  public DynamicRealmObject(Realm realm) {
    super(realm, null);
  }
}
