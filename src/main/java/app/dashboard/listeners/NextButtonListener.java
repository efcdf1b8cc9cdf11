/*
 * Click handler shared through one static instance; it holds no state and moves the shared
 * CodePlayer audio player to its next item.
 */
package app.dashboard.listeners;

import android.view.View;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

public final class NextButtonListener implements View.OnClickListener {
    public static final NextButtonListener instance = new NextButtonListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int destination = DashboardActivity.defaultDestination;
        // At the last item a tap does nothing.
        if (CodePlayer.audioPlayer.hasNext()) {
            CodePlayer.audioPlayer.next();
        }
    }
}
