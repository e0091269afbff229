/*
 * Acts only as a redirect: on creation it starts WallpaperSetting and finishes itself, so it never
 * shows a preference screen of its own.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(this, WallpaperSetting.class);
        startActivity(intent);
        finish();
    }
}
