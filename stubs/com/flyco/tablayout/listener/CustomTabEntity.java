/*
 * Stubs: a small replacement for FlycoTabLayout (the served build is AndroidX and takes resource
 * ids; this app hands over Drawables). One tab: its title and its two icons.
 */
package com.flyco.tablayout.listener;

import android.graphics.drawable.Drawable;

public interface CustomTabEntity {
    String getTabTitle();

    Drawable getTabSelectedIcon();

    Drawable getTabUnselectedIcon();
}
