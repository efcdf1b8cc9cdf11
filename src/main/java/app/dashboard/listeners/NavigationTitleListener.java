package app.dashboard.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;

import b.r.j;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.Objects;

public final class NavigationTitleListener implements NavController.b_2 {
    public final DashboardActivity activity;

    @Override // androidx.navigation.NavController.b_2
    public final void a(NavController navController, j destination, Bundle bundle) {
        DashboardActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // defaultDestination is static, so the last destination is shared by every
        // DashboardActivity and by the click listeners that read it.
        DashboardActivity.defaultDestination = destination.e;
        activity.binding.pageTitle.setText(destination.g);
    }

    public NavigationTitleListener(DashboardActivity activity) {
        this.activity = activity;
    }
}
