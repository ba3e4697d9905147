/*
 * Hosts a single swipe-back fragment chosen by class name. The static helper writes the fragment's
 * class name into the intent, and onCreate reads it back and loads a new instance as the root
 * fragment. Each resume loads a banner ad and reports the resume to Umeng analytics, and each
 * pause reports the pause.
 */
package cn.valleria.random;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import cn.valleria.kkcore.app.KKBaseApplication;
import cn.valleria.kkcore.app.KKSupportActivity;

import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public class SubActivity extends KKSupportActivity {

    private static final String INTENT_ROOT_FRAGMENT_CLASS_NAME = "INTENT_ROOT_FRAGMENT_CLASS_NAME";

    /**
     * The class passed in must extend SwipeBackFragment and have a public no-argument constructor,
     * because onCreate casts it and instantiates it by reflection.
     */
    public static void startActivityWithFragment(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra(INTENT_ROOT_FRAGMENT_CLASS_NAME, fragmentClass.getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        String intentFragmentName = getIntent().getStringExtra(INTENT_ROOT_FRAGMENT_CLASS_NAME);
        Class<SwipeBackFragment> fragmentClass = null;
        try {
            // If the name cannot be resolved, fragmentClass stays null.
            fragmentClass = (Class<SwipeBackFragment>) Class.forName(intentFragmentName);
        } catch (ClassNotFoundException e) {
        }

        SwipeBackFragment fragment = null;
        // When the activity is recreated, the restored root fragment is found here, so a second
        // copy is not loaded on top of it.
        SwipeBackFragment rootFragment = findFragment(fragmentClass);
        if (rootFragment == null) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
            }
            loadRootFragment(R.id.sub_container, fragment);
        }

    }
    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This Umeng onPause call pairs with the onResume call below, so analytics can track time
        // on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // The application loads a banner ad into this container on every resume, not just on the
        // first show.
        ViewGroup adContainer = (ViewGroup) findViewById(R.id.adBanner_container);
        KKBaseApplication app = (KKBaseApplication)getApplication();
        app.loadAd(this, adContainer);

        super.onResume();
        MobclickAgent.onResume(this);
    }
}
