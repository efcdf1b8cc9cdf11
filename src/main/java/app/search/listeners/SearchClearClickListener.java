/*
 * Clears the search box: a tap sets the fragment's txtSearch text to the empty string and changes
 * no other state.
 */
package app.search.listeners;

import android.view.View;

import com.melvodor.musicplayer.ui.search.SearchFragment;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchClearClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.binding.txtSearch.setText("");
    }
}
