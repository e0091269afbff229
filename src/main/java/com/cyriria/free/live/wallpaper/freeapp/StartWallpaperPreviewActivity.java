/*
 * Starts Menu, asks LiveWallpaperUtility to open the wallpaper preview, then finishes, so this
 * activity never stays on the back stack.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUtility;

public class StartWallpaperPreviewActivity extends Activity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent(this, Menu.class));
        LiveWallpaperUtility.openWallpaperPreview(this, false);
        finish();
    }
}
