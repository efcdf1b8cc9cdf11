/*
 * Shared listener for the artist row's menu button; taps are consumed and ignored.
 */
package app.artists;

import android.view.View;

public final class ArtistNoOpClickListener implements View.OnClickListener {

    public static final ArtistNoOpClickListener INSTANCE = new ArtistNoOpClickListener();

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
