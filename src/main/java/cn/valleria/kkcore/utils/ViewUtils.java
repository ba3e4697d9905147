/*
 * Renders views into ARGB_8888 bitmaps. It handles either one view as currently laid out, or every
 * adapter row of a list view stacked top to bottom, including rows that are not on screen.
 */
package cn.valleria.kkcore.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    public static Bitmap screenshot(View view) {
        // The view's current size is used, so it must already be laid out; a zero width or height
        // makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        view.draw(canvas);
        return bmp;
    }

    public static Bitmap screenshotOfListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int itemCount = adapter.getCount();
        int height = 0;
        List<Bitmap> screenshotList = new ArrayList<Bitmap>();
        for (int i = 0; i < itemCount; i++) {
            // Each row is built fresh from the adapter with no recycled view. It is measured at
            // the list's exact width with unbounded height, then laid out so its drawing cache can
            // be built.
            View childView = adapter.getView(i, null, listView);
            childView.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            childView.setDrawingCacheEnabled(true);
            childView.buildDrawingCache();
            screenshotList.add(childView.getDrawingCache());
            height += childView.getMeasuredHeight();
        }
        // The result is as tall as the row heights summed: rows of 120, 80 and 120 px give 320 px.
        Bitmap bmp = Bitmap.createBitmap(listView.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        int drawOffset = 0;
        for (int i = 0; i < screenshotList.size(); i++) {
            Bitmap bitmap = screenshotList.get(i);
            canvas.drawBitmap(bitmap, 0, drawOffset, paint);
            // Each row bitmap is drawn just below the previous one and then recycled, so the
            // cached bitmaps cannot be reused afterward.
            drawOffset += bitmap.getHeight();
            bitmap.recycle();
        }
        return bmp;
    }
}
