/*
 * Checks the order in which DataCollectionConfig picks its flag for the app name "app": with
 * nothing set it is enabled, a false in the manifest meta-data turns it off, and a true stored in
 * device-protected shared preferences turns it back on over the manifest. Each step builds a new
 * config because the value is read when the object is constructed.
 */
package app.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {

    private static final String KEY = "firebase_data_collection_default_enabled";

    @Test
    public void storedPreferenceDecidesOverManifestWhichDecidesOverDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(new DataCollectionConfig(context, "app", null).dataCollectionEnabled);

        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        // Robolectric's package manager shadow lets the test replace the installed package's
        // meta-data in place, as a manifest entry would set it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(context, "app", null).dataCollectionEnabled);

        // The preference file name ends with the app name passed to the constructor; commit writes
        // synchronously, so the next config sees the value.
        context.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(KEY, true).commit();
        assertTrue(new DataCollectionConfig(context, "app", null).dataCollectionEnabled);
    }
}
