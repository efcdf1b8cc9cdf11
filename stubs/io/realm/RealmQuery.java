/*
 * Stand-in for Realm's RealmQuery (see Realm.java): the conditions of a query over one model class,
 * tested on each row through the model's getters.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    final List<Predicate<Object>> conditions = new ArrayList<>();
    String distinctField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        conditions.add(row -> Objects.equals(Realm.get(row, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        conditions.add(row -> Objects.equals(Realm.get(row, field), value));
        return this;
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        conditions.add(row -> ((Number) Realm.get(row, field)).doubleValue() > value);
        return this;
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        conditions.add(row -> {
            Object text = Realm.get(row, field);
            if (text == null) return false;
            return casing == Case.SENSITIVE ? ((String) text).contains(value)
                    : ((String) text).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        });
        return this;
    }

    /** Keeps the first row of each value of the field, applied after the other conditions. */
    public RealmQuery<E> distinct(String field) {
        distinctField = field;
        return this;
    }

    public long count() {
        return findAll().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, new ArrayList<>());
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
