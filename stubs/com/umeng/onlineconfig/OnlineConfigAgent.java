/*
 * Stubs: stand-in for the Umeng online-config service. No config server can be had here, so the
 * values come from a local store, the shared preferences file "umeng_online_config", which is
 * empty unless a test or a run writes to it.
 */
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    public static final String PREFERENCES_NAME = "umeng_online_config";

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /** The value stored under key, or null. */
    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
