/*
 * Base class for the app's fragment screens: it adds swipe-back, sets up a toolbar whose back
 * arrow pops the fragment, and looks up application services by key. setupToolbar must be called
 * before mToolbar is used, since until then the field is null.
 */
package cn.valleria.kkcore.app;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.valleria.kkcore.R;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class KKBaseFragment extends SwipeBackFragment {

    protected Toolbar mToolbar;

    /**
     * Finds the fragment's Toolbar and gives it a back arrow that pops this screen.
     */
    protected void setupToolbar(View view, int toolbarId) {
        mToolbar = (Toolbar) view.findViewById(toolbarId);
        // The same color is used for the title and the arrow icon, so the two always match.
        int color = ContextCompat.getColor(_mActivity, R.color.toolbar_text);
        mToolbar.setTitleTextColor(color);
        mToolbar.setNavigationIcon(new IconicsDrawable(_mActivity, GoogleMaterial.Icon.gmd_arrow_back)
                .actionBar().color(color));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    protected KKService getService(String key) {
        // Casts the host's application to KKBaseApplication and returns null for a key that has no
        // service.
        return ((KKBaseApplication) _mActivity.getApplication()).getServiceCenter().get(key);
    }
}
