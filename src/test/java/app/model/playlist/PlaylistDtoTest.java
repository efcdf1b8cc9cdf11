package app.model.playlist;

import static org.junit.Assert.assertEquals;

import app.listeners.SongModel;

import com.melvodor.musicplayer.CodePlayer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDtoTest {

    @Before
    public void open() {
        CodePlayer.realm = Realm.getDefaultInstance();
    }

    /** Stores a song, inside a transaction. */
    private SongModel song(String id, boolean liked, int count, long playedDate, long createDate) {
        SongModel song = new SongModel();
        song.id = id;
        song.liked = liked;
        song.count = count;
        song.playedDate = playedDate;
        song.createDate = createDate;
        return CodePlayer.realm.copyToRealmOrUpdate(song);
    }

    /** As PlaylistFragment builds its smart lists. */
    private PlaylistDto dto(PlaylistDto.QueryProvider query, int countMax) {
        PlaylistDto dto = new PlaylistDto(query);
        dto.countMax = countMax;
        return dto;
    }

    @Test
    public void eachSmartListHoldsItsSongsInItsOrder() {
        CodePlayer.realm.beginTransaction();
        SongModel a = song("1", true, 0, 0, 100);
        SongModel b = song("2", false, 5, 300, 300);
        SongModel c = song("3", true, 9, 200, 0);
        CodePlayer.realm.commitTransaction();

        assertEquals(List.of(a, c), new PlaylistDto(LikedQuery.INSTANCE).list);
        assertEquals(List.of(c, b), dto(MostPlayedQuery.INSTANCE, 50).list);
        assertEquals(List.of(b, c), dto(LastPlayedQuery.INSTANCE, 50).list);
        assertEquals(List.of(b, a), dto(CreateDateQuery.INSTANCE, 50).list);
    }

    @Test
    public void publishedCountIsCappedAndFollowsACommitThatChangesTheList() {
        CodePlayer.realm.beginTransaction();
        song("1", false, 1, 100, 100);
        CodePlayer.realm.commitTransaction();
        PlaylistDto dto = dto(LastPlayedQuery.INSTANCE, 2);
        List<Integer> counts = new ArrayList<>();
        dto.countListener.subscribe(counts::add);

        CodePlayer.realm.beginTransaction();
        song("2", false, 1, 200, 100);
        song("3", false, 1, 300, 100);
        CodePlayer.realm.commitTransaction();
        assertEquals(List.of(1, 2), counts);
        assertEquals(3, dto.list.size());
    }
}
