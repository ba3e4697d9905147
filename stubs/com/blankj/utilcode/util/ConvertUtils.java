/*
 * Stubs: part of the AndroidUtilCode replacement.
 */
package com.blankj.utilcode.util;

public final class ConvertUtils {

    public static int dp2px(float dpValue) {
        float density = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
