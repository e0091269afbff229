/*
 * Drives Menu through its buttons, grid, touch handlers and back key, checking each one by the
 * intent it starts or the dialog it shows. A fresh Menu is built through setup before each test,
 * and started intents are read in order from its shadow. STORE and PACKAGE are package-visible so
 * that WallpaperSettingTest checks the same store link. The set-wallpaper tests cover three
 * network states: as the test environment provides it, both networks disconnected, and no mobile
 * entry at all.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    static final String PACKAGE = "com.cyriria.free.live.wallpaper.freeapp.waterfall";
    private Menu menu;

    @Before
    public void open() {
        menu = Robolectric.buildActivity(Menu.class).setup().get();
    }

    private Intent next() {
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Each action becomes its own MotionEvent at time 0 and position 0,0, dispatched in the order
     * given, so touch(id, DOWN, UP) replays a full tap.
     */
    private void touch(int id, int... actions) {
        for (int action : actions) {
            menu.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
    }

    @Test
    public void bannerIsAddedToItsContainer() {
        LinearLayout container = menu.findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void setWallpaperOnlineWaitsForTheInterstitialThenOpensPreview() {
        menu.findViewById(R.id.setwallpaper).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertNull(next());

        // Advancing the main looper clock by one second runs the delayed work, and only after that
        // must the dialog be gone and the preview started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(progress.isShowing());
        assertEquals(StartWallpaperPreviewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void setWallpaperOfflineOpensPreviewAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both mobile and Wi-Fi are marked DISCONNECTED, so the click must start the preview
            // straight away, with no looper idling in between.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        menu.findViewById(R.id.setwallpaper).performClick();
        assertEquals(StartWallpaperPreviewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void setWallpaperWithoutAMobileRadioStillOpensPreview() {
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null entry for TYPE_MOBILE mimics a device with no mobile radio, and the click must
        // still reach the preview within one second.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        menu.findViewById(R.id.setwallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StartWallpaperPreviewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rateUsOpensTheStorePageOnRelease() {
        touch(R.id.rateus, MotionEvent.ACTION_DOWN);
        assertNull(next());
        touch(R.id.rateus, MotionEvent.ACTION_UP);
        assertEquals(STORE + PACKAGE, next().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsText() {
        touch(R.id.share, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + PACKAGE));
    }

    @Test
    public void otherAppsGridOpensTheTappedAppsStorePage() {
        GridView grid = menu.findViewById(R.id.gridv_);
        assertEquals(11, grid.getAdapter().getCount());
        // performItemClick with a null view drives the grid's item click listener directly, so the
        // position alone selects the store link.
        grid.performItemClick(null, 4, 0);
        assertEquals(STORE + "com.cyriria.koifish.free.live.wallpaper.freeapp2020", next().getDataString());
    }

    @Test
    public void backShowsTheExitDialog() {
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnrate).performClick();
        // The exit dialog's rate button opens a market: URI, not the https store link that the
        // rate-us touch uses.
        assertEquals("market://details?id=" + PACKAGE, next().getDataString());
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        // getLatestDialog is read again after the second back press, so the exit button is found
        // on whichever dialog that press showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(menu.isFinishing());
    }
}
