/*
 * Reads the build's channel name from the manifest's meta-data and uses it to decide whether the
 * window keeps its size when the soft keyboard opens.
 */
package cn.valleria.kkcore.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelHelper {

    private static final String CHANNEL_META_DATA_KEY = "UMENG_CHANNEL";
    private static final String CHANNEL_XM = "xm";

    /**
     * 渠道名，来自 AndroidManifest 中的 UMENG_CHANNEL meta-data；没有时为 null
     */
    public static String getAppChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data, so that case also
            // returns null.
            return info.metaData == null ? null : info.metaData.getString(CHANNEL_META_DATA_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 小米渠道的窗口在弹出软键盘时不调整大小
     */
    public static boolean useSoftInputAdjustNothing(Context context) {
        // Calling equals on the constant handles a null channel name, which gives false.
        return CHANNEL_XM.equals(getAppChannelName(context));
    }
}
