/*
 * Empty hook: onAppCreate receives a Context and does nothing here.
 */
package cn.valleria.base;

import android.content.Context;

public class AppModule {

    public void onAppCreate(Context context) {
    }
}
