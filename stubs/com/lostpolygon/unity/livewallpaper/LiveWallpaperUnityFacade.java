/*
 * Stand-in for the Unity engine's live-wallpaper plug-in, the host that runs the wallpaper's scene.
 * The engine is not rebuilt here: only the members the app calls, doing the app-facing part.
 */
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public class LiveWallpaperUnityFacade {
    private static final EventsProxy EVENTS_PROXY = new EventsProxy();

    public static EventsProxy getEventsProxy() {
        return EVENTS_PROXY;
    }

    /** Carries the app's events to the wallpaper engine; here it only logs them. */
    public static class EventsProxy {
        public void preferenceChanged(String key) {
            Log.i("LiveWallpaper", "preferenceChanged: " + key);
        }
    }
}
