/*
 * Wraps one query-based playlist. It runs its QueryProvider once at construction and listens for
 * Realm changes on the results. Each change replaces list and pushes the capped size into
 * countListener, which adapters subscribe to for the count label. equals, hashCode and toString
 * cover all five fields, the subject and the results included.
 */
package app.model.playlist;

import app.listeners.SongModel;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.RealmResults;

import io.reactivex.subjects.BehaviorSubject;

public class PlaylistDto implements OrderedRealmCollectionChangeListener {
    public final QueryProvider queryProvider;
    public String title;
    /**
     * BehaviorSubject keeps the latest value, so a late subscriber gets the current count
     * immediately.
     */
    public BehaviorSubject<Integer> countListener = BehaviorSubject.create();
    /**
     * Caps both the songs shown and the count emitted; Integer.MAX_VALUE leaves them uncapped.
     */
    public int countMax = Integer.MAX_VALUE;
    public RealmResults<SongModel> list;

    public PlaylistDto(QueryProvider queryProvider) {
        this.queryProvider = queryProvider;
        // The query runs in the constructor, so the Realm behind the provider must be usable when
        // the dto is built.
        this.list = queryProvider.get();
        this.list.addChangeListener(this);
        // The first count is emitted at construction, before any change arrives.
        this.countListener.onNext(this.getVisibleCount());
    }

    public int getVisibleCount() {
        OrderedRealmCollectionImpl it = this.list;
        // A null list counts as 0; with 35 results and countMax 20 the result is 20.
        return Math.min(it == null ? 0 : it.size(), this.countMax);
        
    }

    @Override
    public void onChange(Object t, OrderedCollectionChangeSet changeSet) {
        // Realm passes the updated results here, and storing them keeps list and the emitted count
        // in step.
        this.list = (RealmResults) t;
        this.countListener.onNext(this.getVisibleCount());
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PlaylistDto)) {
            return false;
        } else {
            PlaylistDto other = (PlaylistDto) o;
            // canEqual is called on the other object, so a subclass that overrides it can refuse
            // equality in both directions.
            return other.canEqual(this) && this.getCountMax() == other.getCountMax() && (this.queryProvider == null ? other.queryProvider == null : this.queryProvider.equals(other.queryProvider)) && (this.title == null ? other.title == null : this.title.equals(other.title)) && (this.countListener == null ? other.countListener == null : this.countListener.equals(other.countListener)) && (this.list == null ? other.list == null : this.list.equals(other.list));
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof PlaylistDto;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 59, and a null field contributes 43; with everything
        // null and countMax 0, the first step gives 59, then 59*59+43 = 3524.
        int i = this.getCountMax() + 59;
        QueryProvider queryProvider = this.queryProvider;
        i = i * 59 + (queryProvider == null ? 43 : queryProvider.hashCode());
        String title = this.title;
        i = i * 59 + (title == null ? 43 : title.hashCode());
        Object countListener = this.countListener;
        i = i * 59 + (countListener == null ? 43 : countListener.hashCode());
        RealmResults list = this.list;
        return i * 59 + (list == null ? 43 : list.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder("PlaylistDto(queryProvider=").append(this.queryProvider).append(", title=").append(this.title).append(", countListener=").append(this.countListener).append(", list=").append(this.list).append(", countMax=");
        append.append(this.getCountMax());
        append.append(')');
        return append.toString();
    }

    public int getCountMax() {
        return this.countMax;
    }

    public interface QueryProvider {
        RealmResults<SongModel> get();
    }
}
