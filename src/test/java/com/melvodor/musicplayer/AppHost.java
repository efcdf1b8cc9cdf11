/*
 * The start test follows the launch path from the splash to the dashboard and then reads the drawn
 * screen. printList searches the view tree depth first for the first shown RecyclerView and prints
 * one line per child row, while texts collects every shown TextView beneath a row into that line.
 */
package com.melvodor.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part for the start command (bash start.sh FOLDER), not a test: it asserts nothing. Robolectric
 * starts the app from SplashActivity as the launcher does, with storage access granted and the device's media
 * library serving the folder that -Dmedia.folder names; once the dashboard is open, it saves a PNG of the screen
 * to the folder that -Dscreens.dir names and prints its path and the rows of the list on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage access before the splash starts keeps it from sending a permission
        // request instead of scanning.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider must exist before the splash runs, so that the scan it starts finds the
        // folder's songs.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric records the intent the splash starts but does not launch it, so the
        // dashboard is built from that intent; visible() attaches the window so the decor view
        // gets a size.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // Advancing the main looper by one second of Robolectric's clock runs the work the
        // dashboard posted, such as filling its list, before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = dashboard.getWindow().getDecorView();
        // The decor view must already be laid out, because a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Falls back to target/screens when the property is not given.
        File png = new File(System.getProperty("screens.dir", "target/screens"), "dashboard.png");
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below throws.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        printList(screen);
    }

    /** Prints the texts of each row of the first list shown on the screen. */
    private static boolean printList(View view) {
        // isShown is false when the view or any of its ancestors is hidden, so lists on hidden
        // screens are passed over.
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            System.out.println("The list shows " + list.getChildCount() + " rows:");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                System.out.println("  " + row.toString().trim());
            }
            // Returning true ends the whole search, so only the first shown list is printed.
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (printList(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static void texts(View view, StringBuilder row) {
        // Each text is followed by two spaces; printList trims the trailing ones from the row.
        if (view instanceof TextView && view.isShown()) row.append(((TextView) view).getText()).append("  ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
