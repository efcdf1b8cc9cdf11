package app.listeners;

import c.d.a.b.a1;
import c.d.a.b.a2.s0;
import c.d.a.b.b1;
import c.d.a.b.c1;
import c.d.a.b.j0;
import c.d.a.b.n1;
import c.d.a.b.r0;

import com.melvodor.musicplayer.CodePlayer;

import app.realm.model.y;

import io.realm.RealmQuery;

/**
 * Every override except T and q passes itself and its arguments straight to the matching b1
 * method.
 */
public final class PlayerEventListener implements c1.a_2 {
    public PlayerEventListener() {
    }

    @Override
    public void C(boolean flag) {
        b1.a(this, flag);
    }

    @Override
    public void T(boolean flag) {
        ((e.a.g.a_2) CodePlayer.playStateUpdates).c(flag);
    }

    @Override
    public void c() {
        b1.l(this);
    }

    @Override
    public void g(boolean flag, int value) {
        b1.i(this, flag, value);
    }

    @Override
    public void E(r0 item, int value) {
        b1.c(this, item, value);
    }

    @Override
    public void f(int value) {
        b1.g(this, value);
    }

    @Override
    public void i(boolean flag, int value) {
        b1.d(this, flag, value);
    }

    @Override
    public void h(int value) {
        b1.f(this, value);
    }

    @Override
    public void l(int value) {
        b1.j(this, value);
    }

    @Override
    public void N(n1 timeline, int value) {
        b1.n(this, timeline, value);
    }

    @Override
    public void t(boolean flag) {
        b1.m(this, flag);
    }

    @Override
    public void j(int value) {
        b1.k(this, value);
    }

    @Override
    public void z(j0 error) {
        b1.h(this, error);
    }

    @Override
    public void w(a1 parameters) {
        b1.e(this, parameters);
    }

    /**
     * Publishes TRUE on every call, before checking whether the song changed.
     */
    @Override
    public void q(s0 groups, c.d.a.b.c2.k selections) {
        ((e.a.g.a_2) CodePlayer.trackChangeUpdates).c(Boolean.TRUE);
        // lastSongId must be non-null. Repeated calls for the same id update nothing after the
        // first.
        if (CodePlayer.player.D() >= 0 && CodePlayer.player.u() != null && !CodePlayer.lastSongId.equals(CodePlayer.player.u().a)) {
            // Stored before the lookup, so later calls for this id skip straight past.
            CodePlayer.lastSongId = CodePlayer.player.u().a;
            y realm = CodePlayer.realm;
            realm.l();
            RealmQuery query = new RealmQuery<>(realm, SongModel.class);
            query.e("id", CodePlayer.player.u().a);
            // An id with no stored SongModel leaves songModel null.
            SongModel songModel = (SongModel) query.g();

            CodePlayer.realm.e();
            // Played date is epoch milliseconds.
            songModel.setPlayedDate(System.currentTimeMillis());
            CodePlayer.realm.m();
            // The tracker is created for the new song and not stored here.
            new CodePlayer.PlaybackTracker(songModel.getId());
        }
    }
}
