/*
 * Stubs: part of the Fragmentation replacement (swipe-back). A drag that starts at the left edge
 * moves the top fragment's view with the finger when that fragment has swipe-back on; let go past
 * a third of the width, it takes the fragment off the stack, or closes the activity when
 * swipeBackPriority says so.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackActivity extends SupportActivity {
    private SwipeBackFragment swipingFragment;
    private boolean dragging;
    private float downX;

    /**
     * True while only the root fragment is on the stack, so a swipe there closes the activity.
     */
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float edge = 20 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                SupportFragment top = getTopFragment();
                swipingFragment = null;
                dragging = false;
                if (event.getX() <= edge && top instanceof SwipeBackFragment
                        && ((SwipeBackFragment) top).swipeBackEnabled && top.getView() != null) {
                    swipingFragment = (SwipeBackFragment) top;
                    downX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipingFragment == null) break;
                float offset = Math.max(0, event.getX() - downX);
                if (!dragging && offset > ViewConfiguration.get(this).getScaledTouchSlop()) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    swipingFragment.getView().setTranslationX(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    View view = swipingFragment.getView();
                    view.setTranslationX(0);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() - downX > view.getWidth() / 3f) {
                        if (swipeBackPriority()) {
                            finish();
                        } else {
                            swipingFragment.pop();
                        }
                    }
                    swipingFragment = null;
                    dragging = false;
                    return true;
                }
                swipingFragment = null;
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
