/*
 * Checks that each layout inflates through DataBindingUtil into its expected binding class and
 * that every public view or nested binding field of that class is filled. The test runs check for
 * each row of LAYOUTS with a plain AppCompatActivity's inflater. It then switches the qualifiers
 * to +h700dp and inflates activity_main again, this time expecting PlayerFragmentBinding instead
 * of the variant class. check also runs every pending binding expression and asserts that none
 * remains pending.
 */
package com.melvodor.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.databinding.*;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Each row pairs a layout id with the exact binding class expected for it; the loop casts both
     * entries back.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_dashboard, DashboardActivityBinding.class},
            {R.layout.activity_main, PlayerFragmentBindingVariant.class},
            {R.layout.activity_splash, ProgressBarBindingImpl.class},
            {R.layout.albums_layout, AlbumsLayoutBindingImpl.class},
            {R.layout.artists_layout, SongRowBindingImpl.class},
            {R.layout.create_playlist, CreatePlaylistBindingImpl.class},
            {R.layout.fragment_library, MainTabsBindingImpl.class},
            {R.layout.fragment_now_playing, SongListBindingImpl.class},
            {R.layout.fragment_playlist, PlaylistListBindingImpl.class},
            {R.layout.fragment_search, SearchBindingImpl.class},
            {R.layout.fragment_songs, FastScrollBindingImpl.class},
            {R.layout.genres_layout, GenresLayoutBindingImpl.class},
            {R.layout.mini_player, MiniPlayerBindingImpl.class},
            {R.layout.notification_large, NotificationLargeBindingImpl.class},
            {R.layout.songs_layout, SongItemBinding.class},
            {R.layout.volum_control, VolumeBindingImpl.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsBindingWithItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dashboard's navigation graph opens the app's screens, which are not under test here.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // Fragment classes from the app's package are replaced by an empty Fragment, while
                // library classes are still created normally.
                return className.startsWith("com.melvodor") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        for (Object[] row : LAYOUTS) {
            check(activity.getLayoutInflater(), (int) row[0], (Class<?>) row[1]);
        }
        // Adding the height qualifier makes activity_main resolve to the layout for tall screens,
        // which binds to a different class.
        RuntimeEnvironment.setQualifiers("+h700dp");
        // A new inflater is built after the qualifier change rather than reusing the activity's,
        // and the wrapper gives it AppTheme.
        check(LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
                R.layout.activity_main, PlayerFragmentBinding.class);
    }

    private static void check(LayoutInflater inflater, int layout, Class<?> type) throws IllegalAccessException {
        // The layout is inflated without a parent and is not attached.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        // The binding must be exactly this class; a subclass fails the assertion.
        assertEquals(type, binding.getClass());
        // getFields returns the public fields, inherited ones included, and only the view-typed or
        // binding-typed fields are required to be non-null; the failure message names the empty
        // field.
        for (Field field : type.getFields()) {
            if (View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
        // After executePendingBindings, no binding expression may be left dirty.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
