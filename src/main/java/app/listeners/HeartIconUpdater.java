package app.listeners;

import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.R;

import app.realm.model.f0;
import app.realm.model.i0;

public final class HeartIconUpdater implements i0 {
    public final MainActivity activity;

    public HeartIconUpdater(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final f0 model, final e.b.s changeSet) {
        MainActivity activity = this.activity;
        // Reads the liked flag from nowPlayingSong, not from the model passed in.
        int heartDrawable = activity.nowPlayingSong.isLiked() ? R.drawable.ic_red_heart : R.drawable.ic_heart;
        activity.binding.btnLike.setImageResource(heartDrawable);
    }
}
