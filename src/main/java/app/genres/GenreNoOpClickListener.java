/*
 * Shared listener for the genre row's menu button; taps are consumed and ignored.
 */
package app.genres;

import android.view.View;

public final class GenreNoOpClickListener implements View.OnClickListener {

    public static final GenreNoOpClickListener INSTANCE = new GenreNoOpClickListener();

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
