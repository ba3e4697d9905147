/*
 * A DatePicker that, on each touch-down, asks its parents not to intercept the gesture. This keeps
 * an enclosing scrolling container from taking drags meant for the picker.
 */
package cn.valleria.random.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class IdentityDatePicker extends DatePicker {

    public IdentityDatePicker(Context context) {
        super(context);
    }

    public IdentityDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdentityDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The framework clears the disallow flag when each gesture ends, so the request is
                // made again on every ACTION_DOWN.
                ViewParent p = getParent();
                if (p != null) {
                    p.requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }

        // Returns false so the child views still receive the events.
        return false;
    }
}
