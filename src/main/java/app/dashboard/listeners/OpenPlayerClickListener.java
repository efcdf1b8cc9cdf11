/*
 * Opens MainActivity from the dashboard's mini player with a shared-element transition. A click
 * clears DashboardActivity's static inForeground flag and tags the intent with a FROM_ACTIVITY
 * extra. It then pairs five mini player views with transition names so they animate into the new
 * screen.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.melvodor.musicplayer.MainActivity;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.Objects;

public final class OpenPlayerClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashboardActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Cleared before startActivity, so the flag already reads false while the dashboard is
        // being covered.
        DashboardActivity.inForeground = false;
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("FROM_ACTIVITY", "A");
        // For each pair to animate, MainActivity's views must carry these same transition names,
        // such as song:art.
        ActivityOptionsCompat option = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(activity.binding.miniPlayer.cardView, "song:art"), new Pair<>(activity.binding.miniPlayer.lblTitle, "song:title"), new Pair<>(activity.binding.miniPlayer.lblOption, "song:singer"), new Pair<>(activity.binding.miniPlayer.btnNext, "player:next"), new Pair<>(activity.binding.miniPlayer.btnPlay, "player:play"));
        Bundle bundle = option.toBundle();
        activity.startActivity(intent, bundle);
    }

    public OpenPlayerClickListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
