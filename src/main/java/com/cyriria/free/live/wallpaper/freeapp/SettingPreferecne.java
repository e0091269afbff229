/*
 * Builds a preference screen from R.xml.preferences and reads the stored "background" integer from
 * the app's default shared preferences into a field.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class SettingPreferecne extends PreferenceActivity {
    private AdmobApplication admobApp;
    Context context;
    private SharedPreferences mDefaultPreferences;
    SharedPreferences.Editor editor;
    SharedPreferences SP;
    int valuse_Background;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        this.context = this;
        this.SP = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.editor = this.SP.edit();
        this.editor.commit();
        // Defaults to 0 when no "background" value is stored; a non-int value under this key makes
        // getInt throw ClassCastException.
        this.valuse_Background = this.SP.getInt("background", 0);
    }
}
