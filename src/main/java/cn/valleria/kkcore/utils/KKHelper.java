/*
 * Builds store-page URLs from the app's package name, opens a mail composer prefilled with a
 * subject and a device report, and derives readable app and device names. showFeedback names its
 * subject after getAppName and fills the body through buildFeedbackBody. buildFeedbackBody in turn
 * uses getAppName, the package's versionName, getDeviceName and the current locale. getDeviceName
 * passes its parts through capitalize.
 */
package cn.valleria.kkcore.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;

public class KKHelper {

    public static final String FEEDBACK_EMAIL = "feedback@example.com";

    /**
     * The package name is appended as a query value with no URL encoding; the other store URL
     * below is built the same way.
     */
    public static String getYybStoreURLString() {
        return "http://a.app.qq.com/o/simple.jsp?pkgname=" + AppUtils.getAppPackageName();
    }

    public static String getXmStoreURLString() {
        return "http://app.mi.com/details?id=" + AppUtils.getAppPackageName();
    }

    public static void showFeedback(Activity activity) {
        showFeedback(activity, null);
    }

    /**
     * A null address selects FEEDBACK_EMAIL. The subject joins a fixed label, the app label and
     * the word Android with hyphens.
     */
    public static void showFeedback(Activity activity, String emailAddress) {
        if (emailAddress == null) {
            emailAddress = FEEDBACK_EMAIL;
        }
        String subject = String.format("%s-%s-Android", "\u53cd\u9988\u610f\u89c1", getAppName(activity));

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; with none installed a
        // message says so.
        emailIntent.setData(Uri.parse("mailto:" + emailAddress));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, buildFeedbackBody(activity));
        try {
            activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以发送邮件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        // The cast requires loadLabel to return a String; a label of another CharSequence type
        // would throw ClassCastException.
        String applicationName = (String) applicationInfo.loadLabel(packageManager);
        return applicationName;
    }

    private static String buildFeedbackBody(Activity activity) {
        String appName = getAppName(activity);
        String appVersion = null;
        try {
            // If the package can't be found, the version stays null and String.format writes it as
            // the text null.
            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Lines are separated with <br> rather than newlines, and the device report follows a
        // blank area left for the user's own text.
        String body = String.format("[\u53cd\u9988\u5185\u5bb9]<br><br><br><br>[Device]<br>%s",
                String.format("App:%s<br>Ver:%s<br>Dev:%s<br>Android:%s<br>Loc:%s", appName, appVersion, getDeviceName(), Build.VERSION.RELEASE, activity.getResources().getConfiguration().locale));
        return body;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. For example, manufacturer "acme" with model "acme x1" gives
        // "Acme X1", while model "x1" gives "Acme x1", since only the manufacturer half is
        // capitalized there.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null and empty input are returned unchanged.
        if (s == null || s.length() == 0) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        // The flag is cleared only by a letter, so a word starting with a digit still gets its
        // first letter raised: "x1 pro" becomes "X1 Pro", but "1st" becomes "1St".
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

}
