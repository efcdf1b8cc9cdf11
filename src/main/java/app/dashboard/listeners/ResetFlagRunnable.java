/*
 * Runnable that, when run, sets the given DashboardActivity's backPressedOnce flag back to false;
 * it holds only that activity reference.
 */
package app.dashboard.listeners;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

public final class ResetFlagRunnable implements Runnable {
    public final DashboardActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.backPressedOnce = false;
    }

    public ResetFlagRunnable(DashboardActivity activity) {
        this.activity = activity;
    }
}
