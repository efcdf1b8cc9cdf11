package com.melvodor.musicplayer;

import android.app.Application;

import io.realm.Realm;

/**
 * The application: holds the store and the player that every screen shares.
 */
public class CodePlayer extends Application {
    public static Realm realm;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
