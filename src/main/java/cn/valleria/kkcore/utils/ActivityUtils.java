/*
 * Hides the soft keyboard belonging to whatever view has focus in an activity.
 */
package cn.valleria.kkcore.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils {

    /**
     * 隐藏当前获得焦点的视图的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View focusView = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so the method does nothing.
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }
}
