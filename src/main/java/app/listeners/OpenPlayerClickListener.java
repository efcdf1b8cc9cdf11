/*
 * Opens MainActivity from the song list's mini player with a shared-element transition. It clears
 * the list activity's isActive flag and tags the intent with a FROM_ACTIVITY extra. It then pairs
 * five mini-player views with transition names and passes the resulting options bundle to
 * startActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.databinding.MiniPlayerBinding;

import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.SongListActivity;

public final class OpenPlayerClickListener implements View.OnClickListener {
    public final SongListActivity activity;

    public OpenPlayerClickListener(final SongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        SongListActivity activity = this.activity;
        // isActive is set to false before leaving, the same change ActivityFlagResetListener makes
        // on a selection.
        activity.isActive = false;
        final Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // The FROM_ACTIVITY extra carries the value "A" for the started activity to read.
        intent.putExtra("FROM_ACTIVITY", "A");

        MiniPlayerBinding miniPlayer = activity.binding.miniPlayer;

        // Each Pair's string is a transition name; a view in the started activity needs the same
        // name for the animation to link it to this one.
        Pair<View, String> imageSharedElement =
                new Pair<>(miniPlayer.cardView, "song:art");

        Pair<View, String> titleSharedElement =
                new Pair<>(miniPlayer.lblTitle, "song:title");

        Pair<View, String> singerSharedElement =
                new Pair<>(miniPlayer.lblOption, "song:singer");

        // The next and play buttons take part in the transition too, not only the art, title and
        // singer labels.
        Pair<View, String> nextSharedElement =
                new Pair<>(miniPlayer.btnNext, "player:next");

        Pair<View, String> playSharedElement =
                new Pair<>(miniPlayer.btnPlay, "player:play");

        // makeSceneTransitionAnimation takes the launching activity and all five pairs, and
        // toBundle turns the options into the Bundle that startActivity accepts.
        Bundle bundle =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        imageSharedElement,
                        titleSharedElement,
                        singerSharedElement,
                        nextSharedElement,
                        playSharedElement
                ).toBundle();

        activity.startActivity(intent, bundle);
    }
}
