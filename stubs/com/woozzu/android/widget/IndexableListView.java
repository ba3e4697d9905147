/*
 * Stubs: a small replacement for IndexableListView (not served). A ListView whose fast scroll is
 * an index bar at its right edge: the adapter's SectionIndexer sections are drawn there, and a
 * touch on one scrolls the list to that section's first row.
 */
package com.woozzu.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {
    private IndexScroller indexScroller;

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexScroller getIndexScroller() {
        return indexScroller;
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        indexScroller = enabled ? new IndexScroller(this) : null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (indexScroller != null) {
            indexScroller.setAdapter(adapter);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (indexScroller != null) {
            indexScroller.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (indexScroller != null && indexScroller.contains(event.getX())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexScroller != null && indexScroller.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
