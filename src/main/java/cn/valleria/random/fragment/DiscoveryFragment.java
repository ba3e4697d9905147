/*
 * Shows the discovery page as a list of four cells. Each cell opens its own tool fragment, which
 * is started on the parent SupportFragment, and then logs a Umeng click event named after that
 * fragment's class.
 */
package cn.valleria.random.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valleria.discovery.CoinFragment;
import cn.valleria.discovery.OrientationFragment;
import cn.valleria.discovery.PasswordFragment;
import cn.valleria.discovery.TouZiFragment;
import cn.valleria.kkcore.app.KKBaseActivity;
import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

public class DiscoveryFragment
        extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discovery, container, false);
        setupCells(view);
        return view;
    }

    private void setupCells(View view) {
        // Index i in this array matches index i in fragmentClasses, so both arrays must keep the
        // same length and order. For example, discovery_touzi at index 1 opens TouZiFragment.
        int[] cellIds = {
                R.id.discovery_coin,
                R.id.discovery_touzi,
                R.id.discovery_orientation,
                R.id.discovery_password
        };
        Class<? extends SupportFragment>[] fragmentClasses = new Class[]{
                CoinFragment.class,
                TouZiFragment.class,
                OrientationFragment.class,
                PasswordFragment.class
        };

        for (int i = 0; i < cellIds.length; i++) {
            KKListViewCell cell = (KKListViewCell) view.findViewById(cellIds[i]);
            final Class<? extends SupportFragment> fragmentClass = fragmentClasses[i];
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When canLoadData rejects the activity, the click is dropped before anything
                    // is started or logged.
                    if (!KKBaseActivity.canLoadData(getActivity())) return;
                    try {
                        SupportFragment fragment = fragmentClass.newInstance();
                        // This fragment must be a child of a SupportFragment, because the new page
                        // is started from the parent's stack and not from this fragment's.
                        SupportFragment parentFragment = (SupportFragment) getParentFragment();
                        parentFragment.start(fragment);
                    } catch (java.lang.InstantiationException | IllegalAccessException e) {
                    }
                    // The event is logged even when instantiation threw and no page was started.
                    logButtonEvent(fragmentClass.getSimpleName());
                }

            });
        }
    }

    /**
     * Sends "EventDiscoveryPageClick" with a single ClickName entry. For example, tapping the coin
     * cell sends ClickName=CoinFragment.
     */
    private void logButtonEvent(String className) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickName", className);
        MobclickAgent.onEvent(getActivity(), "EventDiscoveryPageClick", map);
    }
}
