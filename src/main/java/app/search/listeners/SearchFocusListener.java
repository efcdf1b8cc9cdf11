/*
 * Toggles the soft keyboard through the fragment's InputMethodManager when the watched view gains
 * focus; losing focus does nothing.
 */
package app.search.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melvodor.musicplayer.ui.search.SearchFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // toggleSoftInput flips the keyboard's current state, so gaining focus while the
            // keyboard is already up hides it.
            fragment.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }
}
