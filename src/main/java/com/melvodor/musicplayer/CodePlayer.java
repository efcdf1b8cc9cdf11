package com.melvodor.musicplayer;

import android.app.Application;

/**
 * The application: holds the store and the player that every screen shares.
 */
public class CodePlayer extends Application {
}
