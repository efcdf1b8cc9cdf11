/*
 * Decides at construction whether data collection starts enabled, reading a per-name preference
 * file first, then the app's manifest metadata, and finally defaulting to true. On API 24 and
 * above the preference file is opened through a device-protected storage context. The outcome is
 * kept in a non-final field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {
    public final Context context;
    public boolean dataCollectionEnabled;
    public final Publisher listener;
    public final SharedPreferences preferences;

    public DataCollectionConfig(Context context, String name, Publisher dataCollectionListener) {
        Context createDeviceProtectedStorageContext = context;
        boolean enabled;
        // On API 24+ the preferences are kept in device-protected storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
            } else {
                createDeviceProtectedStorageContext = null;
            }
        }
        // Holds the device-protected context on API 24+ and the caller's context below that; every
        // later lookup goes through it.
        this.context = createDeviceProtectedStorageContext;
        // Each name gets its own preference file because the name is appended to the prefix.
        this.preferences = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);
        this.listener = dataCollectionListener;
        // A stored preference wins over metadata: when the key is present its value is used and
        // the manifest is never read.
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Stays true when neither the preference file nor the metadata has the key.
            enabled = true;
            // If the package lookup fails with NameNotFoundException the exception is ignored and
            // the default true remains.
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // GET_META_DATA is needed for applicationInfo.metaData to be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            // Example: no stored preference and a metadata entry of false yields
                            // false.
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
