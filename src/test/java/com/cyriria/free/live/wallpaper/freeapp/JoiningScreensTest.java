/*
 * Checks the screens that join the wallpaper to the app, using the wallpaper service as the
 * package manager resolves it rather than a class named in the test. The preview activity must
 * start the system live-wallpaper chooser for that service and then Menu, and then finish. The
 * settings activity named in the wallpaper's meta-data must forward to WallpaperSetting and
 * finish. SettingPreferecne must load the int stored under "background" into valuse_Background.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JoiningScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The app's wallpaper, as Android finds it: the service answering the wallpaper intent. */
    private WallpaperInfo wallpaper() throws Exception {
        // GET_META_DATA is needed because WallpaperInfo parses the service's wallpaper meta-data,
        // and without it the constructor has no description to read.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        // Exactly one service must answer, since zero or several would leave the component under
        // test ambiguous.
        assertEquals(1, services.size());
        return new WallpaperInfo(context, services.get(0));
    }

    @Test
    public void previewActivityOpensTheWallpaperPreviewOverMenuAndFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(StartWallpaperPreviewActivity.class).setup().get();
        // getNextStartedActivity returns started intents in start order, so the chooser intent
        // must come before the Menu intent read below.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        ComponentName shown = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(wallpaper().getComponent(), shown);
        assertEquals(Menu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperSettingsEntryForwardsToWallpaperSetting() throws Exception {
        Class<? extends Activity> settings = Class.forName(wallpaper().getSettingsActivity()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(settings).setup().get();
        assertEquals(WallpaperSetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preferenceScreenReadsTheStoredBackground() {
        // commit writes synchronously, so the value is in place before the activity is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("background", 3).commit();
        SettingPreferecne screen = Robolectric.buildActivity(SettingPreferecne.class).setup().get();
        assertEquals(3, screen.valuse_Background);
    }
}
