/*
 * Stand-in for the Unity engine's live-wallpaper plug-in, the host that runs the wallpaper's scene.
 * The engine is not rebuilt here: only the members the app calls, doing the app-facing part.
 */
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

/** The wallpaper service the manifest declares; the engine would draw the scene, this draws none. */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
