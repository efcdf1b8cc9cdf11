/*
 * Maps layout resource IDs to data-binding classes for the music player's layouts. A static table
 * turns each known layout ID into an index from 1 to 16, and getDataBinder switches on that index,
 * checks the root view's tag string and constructs the matching binding for that view. Unknown
 * layouts yield null, while a missing or unexpected tag raises an exception. collectDependencies
 * returns the base adapters mapper as its single dependency.
 */
package com.melvodor.musicplayer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.MiniPlayerBindingImpl;
import app.databinding.NotificationLargeBindingImpl;
import app.databinding.PlayerFragmentBinding;
import app.databinding.SongItemBinding;
import app.databinding.PlayerFragmentBindingVariant;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.VolumeBindingImpl;
import app.databinding.AlbumsLayoutBindingImpl;
import app.databinding.SongRowBindingImpl;
import app.databinding.CreatePlaylistBindingImpl;
import app.databinding.MainTabsBindingImpl;
import app.databinding.SongListBindingImpl;
import app.databinding.PlaylistListBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.FastScrollBindingImpl;
import app.databinding.GenresLayoutBindingImpl;
import app.databinding.DashboardActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource ID to case index; SparseIntArray.get returns 0 for absent keys, so indices
     * start at 1 and 0 means an unknown layout.
     */
    public static final SparseIntArray LAYOUT_IDS;

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // The capacity matches the sixteen entries. Each index here must match a case label in getDataBinder,
        // so adding a layout means updating both places.
        SparseIntArray sparseIntArray = new SparseIntArray(16);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.activity_dashboard, 1);
        LAYOUT_IDS.put(R.layout.activity_main, 2);
        LAYOUT_IDS.put(R.layout.activity_splash, 3);
        LAYOUT_IDS.put(R.layout.albums_layout, 4);
        LAYOUT_IDS.put(R.layout.artists_layout, 5);
        LAYOUT_IDS.put(R.layout.create_playlist, 6);
        LAYOUT_IDS.put(R.layout.fragment_library, 7);
        LAYOUT_IDS.put(R.layout.fragment_now_playing, 8);
        LAYOUT_IDS.put(R.layout.fragment_playlist, 9);
        LAYOUT_IDS.put(R.layout.fragment_search, 10);
        LAYOUT_IDS.put(R.layout.fragment_songs, 11);
        LAYOUT_IDS.put(R.layout.genres_layout, 12);
        LAYOUT_IDS.put(R.layout.mini_player, 13);
        LAYOUT_IDS.put(R.layout.notification_large, 14);
        LAYOUT_IDS.put(R.layout.songs_layout, 15);
        // This last put sets the highest index at 16, which is also the last case label in
        // getDataBinder.
        LAYOUT_IDS.put(R.layout.volum_control, 16);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // For a layout ID not in the table this yields 0 and the method returns null without
        // looking at the view.
        int index = LAYOUT_IDS.get(layoutId);
        if (index <= 0) {
            return null;
        }
        // Only the root view's tag is consulted; every known layout requires a non-null tag,
        // otherwise a RuntimeException is thrown before the switch.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exact tag strings of the form layout/<name>_0 and throws
        // IllegalArgumentException quoting the received tag otherwise. Example:
        // R.layout.volum_control gives index 16, and a view tagged "layout/volum_control_0"
        // produces a VolumeBindingImpl.
        switch (index) {
            case 1:
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new DashboardActivityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            // activity_main is the only layout with two accepted tags: the default layout folder
            // yields PlayerFragmentBindingVariant, while the layout-h700dp resource folder, chosen
            // when the available height is at least 700dp, yields PlayerFragmentBinding.
            case 2:
                if ("layout/activity_main_0".equals(tag)) {
                    return new PlayerFragmentBindingVariant(dataBindingComponent, view);
                }
                if ("layout-h700dp/activity_main_0".equals(tag)) {
                    return new PlayerFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ProgressBarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 4:
                if ("layout/albums_layout_0".equals(tag)) {
                    return new AlbumsLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for albums_layout is invalid. Received: " + tag);
            case 5:
                // artists_layout is bound with SongRowBindingImpl; the pairing in this switch, not
                // the class name, decides which binding a layout gets.
                if ("layout/artists_layout_0".equals(tag)) {
                    return new SongRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for artists_layout is invalid. Received: " + tag);
            case 6:
                if ("layout/create_playlist_0".equals(tag)) {
                    return new CreatePlaylistBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for create_playlist is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_library_0".equals(tag)) {
                    return new MainTabsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
            case 8:
                if ("layout/fragment_now_playing_0".equals(tag)) {
                    return new SongListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_now_playing is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_playlist_0".equals(tag)) {
                    return new PlaylistListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playlist is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new SearchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_songs_0".equals(tag)) {
                    return new FastScrollBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_songs is invalid. Received: " + tag);
            case 12:
                if ("layout/genres_layout_0".equals(tag)) {
                    return new GenresLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for genres_layout is invalid. Received: " + tag);
            case 13:
                if ("layout/mini_player_0".equals(tag)) {
                    return new MiniPlayerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mini_player is invalid. Received: " + tag);
            case 14:
                if ("layout/notification_large_0".equals(tag)) {
                    return new NotificationLargeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_large is invalid. Received: " + tag);
            case 15:
                if ("layout/songs_layout_0".equals(tag)) {
                    return new SongItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for songs_layout is invalid. Received: " + tag);
            case 16:
                if ("layout/volum_control_0".equals(tag)) {
                    return new VolumeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for volum_control is invalid. Received: " + tag);
            // Unreachable with the current table, since every index from 1 to 16 has a case that
            // returns or throws; a table entry without a matching case would fall through to null.
            default:
                break;
        }
        return null;
    }

    /**
     * Overload taking several root views; it never returns a binding and only checks the first
     * view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // Null is returned for layouts outside the table or when the first view has a tag; only a
        // known layout whose first view is untagged reaches the exception.
        if (LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
