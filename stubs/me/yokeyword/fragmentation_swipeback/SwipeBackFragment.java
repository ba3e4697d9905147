/*
 * Stubs: part of the Fragmentation replacement (swipe-back). A fragment whose view takes part in
 * the swipe from the left edge that SwipeBackActivity follows: attachToSwipeBack turns it on,
 * setSwipeBackEnable turns it on or off.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {
    boolean swipeBackEnabled;

    /**
     * Returns the view as is; the library wraps it in a SwipeBackLayout.
     */
    protected View attachToSwipeBack(View view) {
        swipeBackEnabled = true;
        return view;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnabled = enable;
    }
}
