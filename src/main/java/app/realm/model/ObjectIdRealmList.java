/*
 * Keeps ObjectId values in a native list. get casts the element returned by osList.a to ObjectId,
 * while add, insert and set pass each ObjectId's string form to the native list handle osList.c.
 */
package app.realm.model;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

public final class ObjectIdRealmList extends ManagedList {

  public ObjectIdRealmList(Realm realm, OsList osList, Class clazz) {
    super(realm, osList, clazz);
  }

  @Override
  public Object get(int location) {
    return (ObjectId) osList.a(location);
  }

  @Override
  public void add(Object object) {
    OsList.nativeAddObjectId(osList.c, ((ObjectId) object).toString());
  }

  @Override
  public void insert(int location, Object object) {
    OsList.nativeInsertObjectId(osList.c, location, ((ObjectId) object).toString());
  }

  @Override
  public void set(int location, Object object) {
    OsList.nativeSetObjectId(osList.c, location, ((ObjectId) object).toString());
  }

  /**
   * Accepts null and any ObjectId; any other type throws IllegalArgumentException naming both the
   * expected and the actual class.
   */
  @Override
  public void validate(Object object) {
    if (object == null) {
      // null is allowed, no need to check anything else
      return;
    }
    if (!(object instanceof ObjectId)) {
      throw new IllegalArgumentException(String.format(
              Locale.ENGLISH,
              "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
              ObjectId.class.getName(),
              object.getClass().getName()));
    }
  }
}
