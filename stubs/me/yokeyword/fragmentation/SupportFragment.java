/*
 * Stubs: part of the Fragmentation replacement. A fragment that knows the container it was loaded
 * into (kept in its arguments, so it survives recreation), pushes further screens into that
 * container on top of itself (start) and takes itself off again (pop).
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment {
    static final String ARG_CONTAINER_ID = "fragmentation_arg_container";

    protected SupportActivity _mActivity;

    static void bindContainer(SupportFragment fragment, int containerId) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ARG_CONTAINER_ID, containerId);
    }

    @Override
    public void onAttach(Context context) {
        _mActivity = (SupportActivity) context;
        super.onAttach(context);
    }

    /**
     * Shows the given fragment over this one, in the same container; back or pop returns here.
     */
    public void start(SupportFragment toFragment) {
        int containerId = getArguments().getInt(ARG_CONTAINER_ID);
        bindContainer(toFragment, containerId);
        String tag = toFragment.getClass().getName();
        try {
            getFragmentManager().beginTransaction()
                    .hide(this)
                    .add(containerId, toFragment, tag)
                    .addToBackStack(tag)
                    .commit();
        } catch (IllegalStateException e) {
            Fragmentation.getDefault().handleException(e);
        }
    }

    /**
     * Takes the top screen off the stack; at the root the activity finishes.
     */
    public void pop() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (_mActivity != null) {
            _mActivity.finish();
        }
    }

    /**
     * Back pressed while this fragment is on top; true when it has handled it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }
}
