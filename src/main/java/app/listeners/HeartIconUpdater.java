/*
 * A Realm object change listener that redraws MainActivity's like button on each change. It shows
 * the red heart drawable when the activity's nowPlayingSong is liked and the plain heart
 * otherwise.
 */
package app.listeners;

import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.R;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;

public final class HeartIconUpdater implements RealmObjectChangeListener {
    public final MainActivity activity;

    public HeartIconUpdater(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChange(final RealmModel model, final ObjectChangeSet changeSet) {
        MainActivity activity = this.activity;
        // The flag is read from nowPlayingSong rather than from the model passed in, and the
        // change set is not consulted.
        int heartDrawable = activity.nowPlayingSong.isLiked() ? R.drawable.ic_red_heart : R.drawable.ic_heart;
        activity.binding.btnLike.setImageResource(heartDrawable);
    }
}
