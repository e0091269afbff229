/*
 * Drives Splashscreen through resume and then idles the main looper once. Before the idle, the
 * splash view must be animating and nothing may have started. After it, Menu must have been
 * started and the splash must be finishing.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
    @Test
    public void zoomEndsInAFailedAdLoadThatOpensMenu() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).create().start().postCreate(null).resume().get();
        assertNotNull(splash.findViewById(R.id.splash).getAnimation());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // AppOpenAd.load reports its failure only through a task posted to the main looper, so
        // nothing can follow the failed load until this idle runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Menu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
