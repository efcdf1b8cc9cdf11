/*
 * Reacts to each navigation destination change in two ways: it records the destination id in
 * DashboardActivity's static defaultDestination, and it shows the destination's label as the
 * dashboard page title.
 */
package app.dashboard.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;

import androidx.navigation.NavDestination;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.Objects;

public final class NavigationTitleListener implements NavController.OnDestinationChangedListener {
    public final DashboardActivity activity;

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        DashboardActivity activity = this.activity;
        // Throws NullPointerException before any state changes if the listener was built with no
        // activity.
        Objects.requireNonNull(activity);
        DashboardActivity.defaultDestination = destination.getId();
        activity.binding.pageTitle.setText(destination.getLabel());
    }

    public NavigationTitleListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
