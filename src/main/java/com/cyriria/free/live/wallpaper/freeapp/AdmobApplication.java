package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Application;

/**
 * The app's Application, named by the manifest.
 */
public class AdmobApplication extends Application {
}
