/*
 * Looks up a string resource by name at run time within the app's own package.
 */
package cn.valleria.kkcore.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceHelper {

    /**
     * resName 相当于 R.string.你的资源
     */
    public static String getStringResourceByName(Context context, String resName) {
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(resName, "string", packageName);
        // getIdentifier returns 0 when no string of that name exists, which gives a null result
        // instead of an exception.
        if (resId == 0) {
            return null;
        } else {
            return context.getString(resId);
        }
    }

}
