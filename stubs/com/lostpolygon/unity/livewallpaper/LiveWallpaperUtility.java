/*
 * Stand-in for the Unity engine's live-wallpaper plug-in, the host that runs the wallpaper's scene.
 * The engine is not rebuilt here: only the members the app calls, doing the app-facing part.
 */
package com.lostpolygon.unity.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

public class LiveWallpaperUtility {
    /** Opens the system's preview of this app's live wallpaper. */
    public static void openWallpaperPreview(Activity activity, boolean unused) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, LiveWallpaperService.class));
        activity.startActivity(intent);
    }
}
