package app.search.listeners;

import android.view.View;

import com.melvodor.musicplayer.ui.search.SearchFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is toggled only when the field gains focus. Losing focus leaves it as it
        // is.
        if (hasFocus) {
            fragment.inputMethodManager.toggleSoftInput(1, 0);
        }
    }
}
