/*
 * Builds a four-tab library screen in which a ViewPager shows songs, albums, artists and genres
 * pages from a FragmentTabAdapter, and a TabLayout is tied to that pager. The chosen tab index
 * lives in the static CodePlayer.selectedTab. It is read to restore the tab each time the view is
 * created and written whenever the user picks another tab. The selected tab's label is drawn bold
 * and the others normal through styleTabText, which the listener calls and which is also called
 * once directly for the restored tab.
 */
package com.melvodor.musicplayer.ui.library;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.listeners.FragmentTabAdapter;
import app.databinding.MainTabsBinding;
import app.album.ui.AlbumsFragment;
import app.artists.ArtistsFragment;
import app.genres.GenresFragment;
import app.songs.ui.SongsFragment;

import androidx.databinding.DataBindingUtil;

import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;
import com.google.android.material.tabs.TabLayout;

public class LibraryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        MainTabsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_library, container, false);

        ViewPager viewPager = binding.viewPager;
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getChildFragmentManager());
        // fragments and titles are appended in pairs, so the same index in both lists describes
        // one page; for example, index 2 is ArtistsFragment titled "Artists". Both lists must keep
        // the same length and order.
        tabAdapter.fragments.add(new SongsFragment());
        tabAdapter.titles.add("Songs");
        tabAdapter.fragments.add(new AlbumsFragment());
        tabAdapter.titles.add("Albums");
        tabAdapter.fragments.add(new ArtistsFragment());
        tabAdapter.titles.add("Artists");
        tabAdapter.fragments.add(new GenresFragment());
        tabAdapter.titles.add("Genres");

        // The adapter is set before setupWithViewPager so the tabs are created from its titles;
        // getTabAt below relies on those tabs existing.
        viewPager.setAdapter(tabAdapter);

        // Link TabLayout with ViewPager
        binding.tabs.setupWithViewPager(binding.viewPager);

        // CodePlayer.selectedTab must be between 0 and 3, the four pages added above; getTabAt
        // returns null for any other index.
        binding.tabs.getTabAt(CodePlayer.selectedTab).select();

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Saving the position here lets the next onCreateView reopen on the same tab.
                CodePlayer.selectedTab = tab.getPosition();
                styleTabText(tab, true); // Bold when selected
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTabText(tab, false); // Normal when unselected
            }

            // Reselecting a tab changes nothing, since its label is already bold.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        binding.tabs.addOnTabSelectedListener(tabListener);
        // The tab was selected above, before the listener: its text is made bold here.
        styleTabText(binding.tabs.getTabAt(CodePlayer.selectedTab), true);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Styles only the first TextView among tab.view's children. If there is none, the tab is left
     * unchanged. A null typeface keeps the default family and changes only the style.
     */
    public void styleTabText(TabLayout.Tab tab, boolean isSelected) {
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View tabView = tab.view.getChildAt(i);
            if (tabView instanceof TextView) {
                TextView tabTextView = (TextView) tabView;
                tabTextView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                break;
            }
        }
    }

}
