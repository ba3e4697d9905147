/*
 * Checks whether an active network is connected and, when it is not, can show a modal alert with a
 * title, a message and a single close button.
 */
package cn.valleria.kkcore.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Networking {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network and one that is present but not connected both count as
        // unavailable.
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    public static void showNetworkUnavailableDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("\u9519\u8bef");
        builder.setMessage("\u7f51\u7edc\u4e0d\u53ef\u7528\u3002\u52a0\u8f7d\u5931\u8d25\uff01");
        // A null listener means the button only dismisses the dialog.
        builder.setNegativeButton("\u5173\u95ed", null);
        builder.show();
    }
}
