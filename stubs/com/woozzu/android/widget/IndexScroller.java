/*
 * Stubs: part of the IndexableListView replacement: the index bar, its drawing and its touches.
 */
package com.woozzu.android.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class IndexScroller {
    private final ListView listView;
    private final float density;
    private SectionIndexer indexer;
    private int indexbarWidth = 20;
    private boolean shown;
    private boolean touching;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    IndexScroller(ListView listView) {
        this.listView = listView;
        this.density = listView.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * listView.getResources().getDisplayMetrics().scaledDensity);
        setAdapter(listView.getAdapter());
    }

    void setAdapter(ListAdapter adapter) {
        indexer = adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    /**
     * The bar appears at once and stays shown, while IndexableListView fades it in and hides it
     * again after a touch ends.
     */
    public void show() {
        shown = true;
        listView.invalidate();
    }

    /** Width of the bar in dp. */
    public void setIndexbarWidth(int indexbarWidth) {
        this.indexbarWidth = indexbarWidth;
        listView.invalidate();
    }

    private Object[] sections() {
        Object[] sections = indexer == null ? null : indexer.getSections();
        return sections == null ? new Object[0] : sections;
    }

    private float barLeft() {
        return listView.getWidth() - indexbarWidth * density;
    }

    boolean contains(float x) {
        return shown && sections().length > 0 && x >= barLeft();
    }

    /**
     * Only the section labels are drawn, with no bar background and no centred preview of the
     * touched section, unlike IndexableListView, which draws both.
     */
    void draw(Canvas canvas) {
        Object[] sections = sections();
        if (!shown || sections.length == 0) return;
        float rowHeight = (float) listView.getHeight() / sections.length;
        float x = barLeft() + indexbarWidth * density / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), x, rowHeight * i + rowHeight / 2 + textPaint.getTextSize() / 3, textPaint);
        }
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!contains(event.getX())) return false;
                touching = true;
                jumpTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touching) return false;
                jumpTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) return false;
                touching = false;
                return true;
        }
        return false;
    }

    private void jumpTo(float y) {
        Object[] sections = sections();
        int section = (int) (y / listView.getHeight() * sections.length);
        section = Math.max(0, Math.min(sections.length - 1, section));
        listView.setSelection(indexer.getPositionForSection(section));
    }
}
