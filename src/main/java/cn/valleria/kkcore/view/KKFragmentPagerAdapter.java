/*
 * A fragment pager adapter whose page count and titles come from the titles list. Pages are taken
 * from a supplied fragment list or created from fragment classes. instantiateItem and destroyItem
 * track the live fragment at each position in a sparse array, so getFragmentAtPosition returns the
 * fragment currently attached there, or null.
 */
package cn.valleria.kkcore.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KKFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> initFragments;
    private List<? extends Class> fragmentClazzs;
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public KKFragmentPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.initFragments = fragments;
    }

    public KKFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Class> fragmentClazzs) {
        super(fm);
        this.titles = titles;
        this.fragmentClazzs = fragmentClazzs;
    }

    public Fragment getFragmentAtPosition(int position) {
        return registeredFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the fragment manager already holds instead of
        // calling getItem, so the map records whichever fragment is actually used.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Once a page is destroyed, getFragmentAtPosition returns null for that position.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // getItem is asked for every position below this count, so the fragment list or class list
        // must cover that many entries.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions inside the supplied fragment list use it; later positions fall back to
        // creating an instance from the class list.
        if (initFragments != null && position < initFragments.size()) {
            return initFragments.get(position);
        } else {
            Fragment fragment = null;
            try {
                // Needs a public no-argument constructor; on failure the cause is thrown, and the
                // class list is null when built with fragments, so a position past the fragment
                // list throws.
                fragment = (Fragment) fragmentClazzs.get(position).newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return fragment;
        }
    }

}
