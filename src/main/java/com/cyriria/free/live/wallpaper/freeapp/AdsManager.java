/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyriria.free.live.wallpaper.freeapp;

public class AdsManager {
}
