/*
 * Builds the main screen: a toolbar with a share action, and a ViewPager of four child pages kept
 * in step with a bottom tab bar. When a tab is selected, the pager moves to that page. When a page
 * is selected, the tab, the toolbar title and the share item's visibility are updated. The share
 * action calls doShare on the current page, but only for the first two tabs, and the casts rely on
 * the page order set in setupTabs. Views are bound in onCreateView before any setup runs, and the
 * menu is set up before any page change can touch shareItem.
 */
package cn.valleria.random.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.discovery.color.ColorFragment;
import cn.valleria.kkcore.view.KKFragmentPagerAdapter;
import cn.valleria.random.R;
import cn.valleria.random.fragment.about.AboutFragment;
import cn.valleria.random.fragment.query.IntegerFragment;

import com.blankj.utilcode.util.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.TabEntity;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment
        extends SupportFragment
        implements Toolbar.OnMenuItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, using the generated
     * MainFragment_ViewBinding.
     */
    @BindView(R.id.pager) ViewPager viewPager;
    @BindView(R.id.bottom_tab_layout)
    CommonTabLayout tabLayout;

    private KKFragmentPagerAdapter pagerAdapter;

    private List<String> tabTitles;

    private Toolbar toolbar;
    /**
     * Assigned in setupMenu. onPageSelected uses it, so the menu must be set up before the first
     * page change.
     */
    private MenuItem shareItem;

    @BindColor(R.color.toolbar_text) int toolbarTextColor;

    public MainFragment() {
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come first because the toolbar uses toolbarTextColor and setupTabs uses
        // viewPager and tabLayout.
        ButterKnife.bind(this, view);

        // The soft keyboard neither resizes nor pans this window, so the bottom tab bar keeps its
        // place.
        _mActivity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The app name is shown only until the first onPageSelected, which replaces it with that
        // tab's title.
        toolbar.setTitle(AppUtils.getAppName());
        toolbar.setTitleTextColor(toolbarTextColor);
        toolbar.inflateMenu(R.menu.menu_main);
        setupMenu(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(this);

        ImageLoaderConfiguration configuration =
                new ImageLoaderConfiguration.Builder(_mActivity).build();
        // Initializes the global ImageLoader singleton with default settings each time this view
        // is created.
        ImageLoader.getInstance().init(configuration);

        setupTabs();

        return view;
    }

    private void setupTabs() {
        // STEP 1 - Setup content
        String tabTitleFmts[] = {"整数", "颜色", "发现", "关于"};
        // Title order defines the tab index: 0 integer, 1 color, 2 discovery, 3 about.
        // fragmentClasses and tabIcons must follow the same order.
        tabTitles = Arrays.asList(tabTitleFmts);

        Class<? extends SupportFragment>[] fragmentClasses =
                new Class[]{IntegerFragment.class, ColorFragment.class, DiscoveryFragment.class,
                        AboutFragment.class};
        List<Class<? extends SupportFragment>> fragmentClassList =
                Arrays.asList(fragmentClasses);

        pagerAdapter = new KKFragmentPagerAdapter(getChildFragmentManager(),
                tabTitles,
                fragmentClassList);

        viewPager.setAdapter(pagerAdapter);
        // With four pages the limit is 3, so every page stays alive once created and switching
        // tabs never recreates a page.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(this);

        // STEP 2 - Setup bottom layout
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        int primaryColor = ContextCompat.getColor(_mActivity, R.color.kk_tabBlue);
        IIcon tabIcons[] = {
                GoogleMaterial.Icon.gmd_format_list_numbered,
                GoogleMaterial.Icon.gmd_color_lens,
                GoogleMaterial.Icon.gmd_camera,
                GoogleMaterial.Icon.gmd_more_horiz};
        // The loop runs over the titles' length, so tabIcons must have at least four entries.
        for (int i = 0; i < tabTitleFmts.length; i++) {
            IconicsDrawable iconicsDrawable = new IconicsDrawable(_mActivity,
                    tabIcons[i]).actionBar()
                    .color(primaryColor);

            // The unselected icon takes the tab layout's unselected text color, so the icon and
            // the label dim together.
            IconicsDrawable iconicsDrawableUnselected = new IconicsDrawable(_mActivity,
                    tabIcons[i]).actionBar()
                    .color(tabLayout.getTextUnselectColor());
            tabEntities.add(new TabEntity(tabTitles.get(i),
                    iconicsDrawable,
                    iconicsDrawableUnselected));
        }
        tabLayout.setTextSelectColor(primaryColor);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The bar starts on the first tab, which matches the pager's initial page 0.
        tabLayout.setCurrentTab(0);
    }

    /**
     * Always returns true. It also caches the share item, which onPageSelected needs.
     */
    public boolean setupMenu(Menu menu) {
        shareItem = menu.findItem(R.id.menu_action_share);

        int itemsIdArr[] = {
                R.id.menu_action_share
        };

        IIcon[] iconsArr = {
                GoogleMaterial.Icon.gmd_share
        };
        // itemsIdArr and iconsArr are parallel arrays, and each listed menu id must exist in
        // menu_main, or findItem returns null.
        for (int i = 0; i < itemsIdArr.length; i++) {
            MenuItem menuItem = menu.findItem(itemsIdArr[i]);
            menuItem.setIcon(new IconicsDrawable(_mActivity,
                    iconsArr[i]).actionBar().color(toolbarTextColor));
        }

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // For share, tab 0 is cast to IntegerFragment and tab 1 to ColorFragment. Any other tab
        // does nothing but still returns true, so the click counts as handled.
        if (item.getItemId() == R.id.menu_action_share) {
            int currentTabIndex = tabLayout.getCurrentTab();
            Fragment currentFragment = pagerAdapter.getFragmentAtPosition(currentTabIndex);
            if (currentTabIndex == 0) {
                ((IntegerFragment) currentFragment).doShare();

            } else if (currentTabIndex == 1) {
                ((ColorFragment) currentFragment).doShare();
            }

            return true;
        }

        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The share item shows only for positions 0 and 1, which matches the cases onMenuItemClick
        // can handle. For example, swiping to position 2 hides it.
        shareItem.setVisible(position < 2);
        // This keeps the bottom bar in step when the user swipes the pager instead of tapping a
        // tab.
        tabLayout.setCurrentTab(position);
        toolbar.setTitle(tabTitles.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
