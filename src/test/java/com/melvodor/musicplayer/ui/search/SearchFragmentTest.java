/*
 * Checks the search page of the dashboard. Typing shows up to two hits in each of the song, album
 * and artist sections, with a view-all link when there are more. Tapping a hit plays a song or
 * opens a list, view all opens the full list, and the query survives leaving the page. Each test
 * starts from the four songs written in openSearchTab with an empty query. Text changes and
 * navigation are handled on the main looper, so type and go idle it before anything is read.
 */
package com.melvodor.musicplayer.ui.search;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SongModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvodor.musicplayer.CodePlayer;
import com.melvodor.musicplayer.R;
import com.melvodor.musicplayer.SongListActivity;
import com.melvodor.musicplayer.TestLibrary;
import com.melvodor.musicplayer.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private DashboardActivity dashboard;

    /** Hello and Lola by Adele on Solo, Slow by Queen on Blonde, Other by Queen on Jazz; the dashboard on Search. */
    @Before
    public void openSearchTab() throws Exception {
        for (String path : new String[]{"Pop/Adele/Solo/Hello.wav", "Pop/Adele/Solo/Lola.wav",
                "Rock/Queen/Blonde/Slow.wav", "Rock/Queen/Jazz/Other.wav"}) {
            TestLibrary.wav(folder.getRoot(), path, 1);
        }
        TestLibrary.scan(folder.getRoot());
        // The query is a static and would otherwise carry over from an earlier test.
        CodePlayer.searchQuery = "";
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        go(R.id.navigation_search);
    }

    private void go(int destination) {
        ((BottomNavigationView) dashboard.findViewById(R.id.nav_view)).setSelectedItemId(destination);
        shadowOf(getMainLooper()).idle();
    }

    private void type(String text) {
        ((EditText) dashboard.findViewById(R.id.txtSearch)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    private int shown(int id) {
        return dashboard.findViewById(id).getVisibility();
    }

    /**
     * Reads the titles of the rows present as child views, in child order.
     */
    private List<String> rows(int list) {
        RecyclerView view = dashboard.findViewById(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.add(((TextView) view.getChildAt(i).findViewById(R.id.lblTitle)).getText().toString());
        }
        return titles;
    }

    private void tap(int list, int row) {
        RecyclerView view = dashboard.findViewById(list);
        view.getChildAt(row).findViewById(R.id.songItem).performClick();
    }

    private static List<String> names(List<SongModel> songs, Function<SongModel, String> name) {
        List<String> names = new ArrayList<>();
        for (SongModel song : songs) names.add(name.apply(song));
        return names;
    }

    @Test
    public void typingShowsTwoHitsOfEachMatchingCategoryAndClearingHidesThem() {
        // Matching ignores case. LO hits the songs Hello, Lola and Slow, so two show and view all
        // appears. The albums Blonde and Solo, listed in recycleViewArtist, are only two, so that
        // section has no view all. No artist name contains lo, so the artist section is hidden.
        type("LO");
        assertEquals(List.of("Hello", "Lola"), rows(R.id.recycleView));
        assertEquals(View.VISIBLE, shown(R.id.txtViewAll));
        assertEquals(List.of("Blonde", "Solo"), rows(R.id.recycleViewArtist));
        assertEquals(View.GONE, shown(R.id.txtViewAllArtist));
        assertEquals(View.GONE, shown(R.id.artistResult));

        // Clearing empties the field and hides all three result sections.
        dashboard.findViewById(R.id.btnClear).performClick();
        assertEquals("", ((EditText) dashboard.findViewById(R.id.txtSearch)).getText().toString());
        assertEquals(List.of(View.GONE, View.GONE, View.GONE),
                List.of(shown(R.id.result), shown(R.id.albumResult), shown(R.id.artistResult)));
    }

    @Test
    public void tappingASongPlaysItAndAnArtistOpensItsSongs() throws Exception {
        type("lo");
        // Row 1 of the song hits for lo is Lola.
        tap(R.id.recycleView, 1);
        TestLibrary.untilPlaying();
        assertEquals("Lola", CodePlayer.findSong(CodePlayer.audioPlayer.getCurrentMediaItem().mediaId).getTitle());

        // an albums list opened from "view all" is still open underneath
        dashboard.findViewById(R.id.txtViewAllArtist).performClick();
        // The started intent is taken off the list so that the next check sees only the one from
        // the artist tap.
        shadowOf(dashboard).getNextStartedActivity();
        // queen matches only the artist Queen, listed in recycleViewAlbum. Tapping it opens that
        // artist's songs by title and sets listTitle back to Songs from Albums.
        type("queen");
        assertEquals(List.of("Queen"), rows(R.id.recycleViewAlbum));
        tap(R.id.recycleViewAlbum, 0);
        assertEquals(SongListActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Queen", SongListActivity.pendingTitle);
        assertEquals("Songs", SongListActivity.listTitle);
        assertEquals(List.of("Other", "Slow"), names(SongListActivity.pendingSongs, SongModel::getTitle));
    }

    @Test
    public void viewAllOpensTheWholeResultListOfItsCategory() {
        // l hits the songs Hello, Lola and Slow, the albums Blonde and Solo, and the artist Adele.
        // Each link must open its whole list with the matching list title, read through each
        // song's title, album or artist field.
        type("l");
        int[] links = {R.id.txtViewAll, R.id.txtViewAllArtist, R.id.txtViewAllAlbum};
        String[] kinds = {"Songs", "Albums", "Artists"};
        List<Function<SongModel, String>> fields = List.of(SongModel::getTitle, SongModel::getAlbum, SongModel::getArtist);
        List<List<String>> names = List.of(List.of("Hello", "Lola", "Slow"), List.of("Blonde", "Solo"), List.of("Adele"));
        for (int i = 0; i < 3; i++) {
            dashboard.findViewById(links[i]).performClick();
            assertEquals(SongListActivity.class.getName(),
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
            assertEquals(kinds[i], SongListActivity.listTitle);
            assertEquals("Search Result of 'l'", SongListActivity.pendingTitle);
            assertEquals(names.get(i), names(SongListActivity.pendingSongs, fields.get(i)));
        }
    }

    @Test
    public void theQueryAndItsResultsAreShownAgainOnReturn() {
        // Leaving for the library and coming back must restore both the typed text and its
        // results.
        type("lo");
        go(R.id.navigation_library);
        go(R.id.navigation_search);
        assertEquals("lo", ((EditText) dashboard.findViewById(R.id.txtSearch)).getText().toString());
        assertEquals(List.of("Hello", "Lola"), rows(R.id.recycleView));
        assertEquals(View.VISIBLE, shown(R.id.albumResult));
    }
}
