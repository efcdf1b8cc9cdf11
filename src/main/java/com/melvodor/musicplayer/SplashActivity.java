/*
 * Shows the splash layout, opens the default Realm into CodePlayer.realm, then, on API 23 and up,
 * checks both storage permissions and asks for them if any is missing. Once permissions are
 * settled, directly or through the permission callback, proceedToDashboard counts the stored
 * songs, starts a SongScanTask in one of two ways, opens DashboardActivity and finishes this
 * activity. CodePlayer.realm must be set before either path reaches proceedToDashboard, because
 * that method reads it.
 */
package com.melvodor.musicplayer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import app.listeners.SongModel;
import app.listeners.SongScanTask;

import com.melvodor.musicplayer.dashboard.DashboardActivity;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public class SplashActivity extends AppCompatActivity {

    /**
     * Checked in array order; the first one not granted stops the check, and then the whole array
     * is requested again.
     */
    public final String[] permissions = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Must precede every call to proceedToDashboard, including the later one from
        // onRequestPermissionsResult, which reads this shared field.
        CodePlayer.realm = Realm.getDefaultInstance();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean allPermissionsGranted = true;

                for (String permission : permissions) {
                    if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                        allPermissionsGranted = false;
                        break;
                    }
                }

                if (!allPermissionsGranted) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 100 is the value onRequestPermissionsResult matches
                            // before it continues.
                            validateRequestPermissionsRequestCode(100);
                            requestPermissions(permissions, 100);
                        } else {
                            ActivityCompat.requestPermissions(this, permissions, 100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrown to the outer catch, which prints it again and ends onCreate
                        // without opening the dashboard.
                        throw e;
                    }
                } else {
                    proceedToDashboard();
                }
            } else {
                // Below API 23, permissions are granted at install time, so there is nothing to
                // ask for.
                proceedToDashboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a TableQuery over SongModel's table with an empty DescriptorOrdering, wraps its
     * native results in OsResults and RealmResults, and treats a value of zero or less read from
     * them as "no stored songs".
     */
    public final void proceedToDashboard() {
        Realm realm = CodePlayer.realm;
        realm.l();
        DescriptorOrdering ordering = new DescriptorOrdering();
        TableQuery query;
        // Query over all stored songs
        if (!RealmModel.class.isAssignableFrom(SongModel.class)) {
            query = null;
        } else {
            Table table = realm.l.b(SongModel.class).c;
            long nativeWhere = table.nativeWhere(table.c_4);
            query = new TableQuery(table.d, table, nativeWhere);
        }
        realm.l();
        realm.k();
        realm.l();
        OsSharedRealm sharedRealm = realm.g;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.d, ordering.c);
        OsResults results = new OsResults(sharedRealm, query.c, nativeResults);
        // With no songs stored, isEmpty is true and scanSongs() is called; otherwise the task's
        // execute() runs.
        boolean isEmpty = new RealmResults<>(realm, results, SongModel.class).f.b() <= 0;
        SongScanTask songScanTask = new SongScanTask(getApplicationContext());
        if (isEmpty) {
            songScanTask.scanSongs();
        } else {
            songScanTask.execute();
        }
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
        // Removes the splash from the back stack, so Back on the dashboard does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any reply to request 100 leads on to the dashboard; grantResults is not consulted.
        if (100 == requestCode) {
            proceedToDashboard();
        }
    }
}
