/*
 * An image view that shows a light-gray right-chevron icon 14 dp in size, set up by each
 * constructor. In the layout editor's preview, where isInEditMode is true, no icon is set, so the
 * view shows whatever its attributes give it.
 */
package cn.valleria.kkcore.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

public class IndicatorImageView extends AppCompatImageView {

    private IconicsDrawable chevron;

    public IndicatorImageView(Context context) {
        super(context);
        if (!isInEditMode()) {
            setupChevronImage();
        }
    }

    public IndicatorImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setupChevronImage();
        }
    }

    public IndicatorImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setupChevronImage();
        }
    }

    private void setupChevronImage() {
        // The null check keeps the drawable from being built and set again if setup runs more than
        // once.
        if (chevron == null) {
            chevron = new IconicsDrawable(getContext(), GoogleMaterial.Icon.gmd_chevron_right)
                    .color(Color.LTGRAY)
                    .sizeDp(14);
            setImageDrawable(chevron);
        }
    }
}
