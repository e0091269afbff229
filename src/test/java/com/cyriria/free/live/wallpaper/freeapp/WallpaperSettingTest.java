/*
 * Exercises WallpaperSetting against the default SharedPreferences, checking what each control
 * writes and what a reopened screen shows. Values are read back as strings. Each write must also
 * be announced through the EventsProxy log, which announced() searches. TOGGLES drives the six
 * on/off rows from one table, and assertMarks checks their marks against either the defaults or
 * their flips.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static com.cyriria.free.live.wallpaper.freeapp.MenuTest.PACKAGE;
import static com.cyriria.free.live.wallpaper.freeapp.MenuTest.STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingTest {
    /** Row, mark, key and default of each toggle. */
    private static final Object[][] TOGGLES = {
            {R.id.layout_Toucheffect, R.id.toucheffect_checkbox, "unity_touch_effect", "1"},
            {R.id.layout_waterdrop, R.id.waterdrop_checkbox, "unity_waterdrop_showhide", "0"},
            {R.id.layout_clockshowhide, R.id.clockshowhide_checkbox, "unity_clock_showhide", "1"},
            {R.id.layout_leaves, R.id.leaves_checkbox, "unity_weathereffect_showhide", "0"},
            {R.id.layout_butterfly, R.id.butterfly_checkbox, "unity_butterfly", "1"},
            {R.id.layout_RippleEffect, R.id.RippleEffect_checkbox, "unity_water_ripple_surface", "1"}};

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private String saved(String key) {
        return prefs().getString(key, null);
    }

    private void save(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    /**
     * Any value other than "1", including null from an absent key, maps to "1", so flipping a
     * missing preference expects it switched on.
     */
    private static String flip(String value) {
        return "1".equals(value) ? "0" : "1";
    }

    private static boolean announced(String key) {
        // EventsProxy.preferenceChanged logs each announcement under the tag LiveWallpaper as
        // "preferenceChanged: " plus the key, and an exact match keeps one key from matching
        // another that shares its prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveWallpaper")) {
            if (item.msg.equals("preferenceChanged: " + key)) {
                return true;
            }
        }
        return false;
    }

    private static void assertMarks(WallpaperSetting screen, boolean flipped) {
        for (Object[] t : TOGGLES) {
            // With flipped set, each expected state is the inverse of the default: the waterdrop
            // row, for example, has default "0" and must then show its mark.
            String on = flipped ? flip((String) t[3]) : (String) t[3];
            // The key is passed as the assertion message so a failing row is named; an off mark
            // must be INVISIBLE, not GONE.
            assertEquals((String) t[2], "1".equals(on) ? View.VISIBLE : View.INVISIBLE,
                    screen.findViewById((int) t[1]).getVisibility());
        }
    }

    private WallpaperSetting open() {
        return Robolectric.buildActivity(WallpaperSetting.class).setup().get();
    }

    private Dialog tap(WallpaperSetting screen, int id) {
        screen.findViewById(id).performClick();
        // The latest dialog is returned whether or not the click opened one, and callers that
        // expect an activity ignore it.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bannerIsAddedToItsContainer() {
        LinearLayout container = open().findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void togglesShowTheSavedStateAndFlipOnTap() {
        WallpaperSetting screen = open();
        // With nothing stored yet, the marks must already match the defaults.
        assertMarks(screen, false);
        for (Object[] t : TOGGLES) {
            screen.findViewById((int) t[0]).performClick();
            assertEquals(flip((String) t[3]), saved((String) t[2]));
            assertTrue((String) t[2], announced((String) t[2]));
        }
        assertMarks(screen, true);

        // A second, fresh screen must read the flipped values back from storage, and tapping each
        // row again restores every default.
        screen = open();
        assertMarks(screen, true);
        for (Object[] t : TOGGLES) {
            screen.findViewById((int) t[0]).performClick();
            assertEquals(t[3], saved((String) t[2]));
        }
        assertMarks(screen, false);
    }

    @Test
    public void backgroundDialogPreselectsTheSavedOneAndSavesAPick() {
        save("unity_background_no", "2");
        Dialog dialog = tap(open(), R.id.Btn_Background);
        RadioGroup group = dialog.findViewById(R.id.group_radio_background);
        // The radio buttons are offset by one from the stored value: "2" preselects background_3,
        // and picking background_1 writes "0".
        assertEquals(R.id.background_3, group.getCheckedRadioButtonId());
        assertTrue(dialog.isShowing());
        assertFalse(announced("unity_background_no"));

        group.check(R.id.background_1);
        assertEquals("0", saved("unity_background_no"));
        assertTrue(announced("unity_background_no"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weatherEffectDialogSavesSnow() {
        Dialog dialog = tap(open(), R.id.layout_weathereffect);
        ((RadioGroup) dialog.findViewById(R.id.group_radio_weathereffecct)).check(R.id.snow);
        assertEquals("1", saved("unity_weathereffect_nmber"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void powerManagementPreselectsAndSavesButCancelWritesNothing() {
        save("unity_clock_powermanament", "5");
        WallpaperSetting screen = open();
        AlertDialog dialog = (AlertDialog) tap(screen, R.id.layout_powermangment);
        // A stored "5" preselects position 2, while picking position 1 writes "1", so list
        // positions and stored values differ.
        assertEquals(2, dialog.getListView().getCheckedItemPosition());
        // Pressing the positive button without picking an item must leave "5" as stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("5", saved("unity_clock_powermanament"));

        shadowOf((AlertDialog) tap(screen, R.id.layout_powermangment)).clickOnItem(1);
        assertEquals("1", saved("unity_clock_powermanament"));
    }

    @Test
    public void sizeFollowsTheBarAndIsSavedWhenTheTouchEnds() {
        save("unity_size", "80");
        WallpaperSetting screen = open();
        TextView label = screen.findViewById(R.id.text_sizeseek);
        SeekBar bar = screen.findViewById(R.id.seek_size);
        assertEquals("80", label.getText().toString());
        // Label and bar differ by 50: stored "80" shows progress 30, progress 10 shows "60", and
        // the reset default "100" sits at progress 50.
        assertEquals(30, bar.getProgress());

        // setProgress fires the change listener, which updates the label at once, but the stored
        // value changes only when the touch ends.
        bar.setProgress(10);
        assertEquals("60", label.getText().toString());
        assertEquals("80", saved("unity_size"));
        // A programmatic setProgress never calls onStopTrackingTouch, so the test calls it on the
        // listener the shadow exposes.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("60", saved("unity_size"));
    }

    @Test
    public void rateMoreAndShareOpenTheirPages() {
        WallpaperSetting screen = open();
        tap(screen, R.id.layout_Rate);
        assertEquals(STORE + PACKAGE, shadowOf(screen).getNextStartedActivity().getDataString());
        tap(screen, R.id.layout_More);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
        tap(screen, R.id.layout_share);
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void aboutDialogClosesOnConfirm() {
        Dialog dialog = tap(open(), R.id.layout_about);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_conferm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetRestoresEveryDefaultAndCancelWritesNothing() {
        // Every toggle, plus the background, clock and size, is set away from its default before
        // opening, so the screen starts in the flipped state.
        for (Object[] t : TOGGLES) {
            save((String) t[2], flip((String) t[3]));
        }
        save("unity_background_no", "3");
        save("unity_Clock_no", "1");
        save("unity_size", "70");
        WallpaperSetting screen = open();
        // Each tap on the reset row yields a dialog; cancel is tried first so that the confirm
        // path below starts from the same non-default state.
        tap(screen, R.id.layout_reset).findViewById(R.id.layout_cancel).performClick();
        assertEquals("70", saved("unity_size"));
        assertMarks(screen, true);

        tap(screen, R.id.layout_reset).findViewById(R.id.layout_confirm).performClick();
        for (Object[] t : TOGGLES) {
            assertEquals(t[3], saved((String) t[2]));
        }
        assertMarks(screen, false);
        assertEquals("0", saved("unity_background_no"));
        assertEquals("0", saved("unity_Clock_no"));
        assertEquals("100", saved("unity_size"));
        // Besides storing the defaults, confirm must announce size and clock and refresh the
        // visible size controls, not just storage.
        assertTrue(announced("unity_size") && announced("unity_Clock_no"));
        assertEquals("100", ((TextView) screen.findViewById(R.id.text_sizeseek)).getText().toString());
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.seek_size)).getProgress());
    }

    @Test
    public void clockAndBackgroundListsSaveThePick() {
        WallpaperSetting screen = open();
        // clockFace and background_dialogbox are called directly, each with 0, to open their list
        // dialogs without tapping a row.
        screen.clockFace(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change Clock", shadowOf(dialog).getTitle().toString());
        assertEquals(2, dialog.getListView().getCount());
        // In both lists the stored value is the picked position as a string: item 1 writes "1",
        // and item 7 of 10 writes "7".
        shadowOf(dialog).clickOnItem(1);
        assertEquals("1", saved("unity_Clock_no"));
        assertFalse(dialog.isShowing());

        screen.background_dialogbox(0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change Background", shadowOf(dialog).getTitle().toString());
        assertEquals(10, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(7);
        assertEquals("7", saved("unity_background_no"));
    }

    @Test
    public void backClosesTheScreen() {
        WallpaperSetting screen = open();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
