package cn.valleria.random;

import android.os.Bundle;
import android.view.ViewGroup;

import cn.valleria.kkcore.app.KKBaseApplication;
import cn.valleria.kkcore.app.KKSupportActivity;
import cn.valleria.random.fragment.MainFragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Hosts MainFragment, the four tabs, as its root; the screens it starts are pushed over it.
 */
public class MainActivity extends KKSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After recreation the fragment manager has already restored the root fragment.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.main_container, MainFragment.newInstance());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is paired with MobclickAgent.onResume below, so each resume has a matching pause.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // The app's single banner moves into this screen's container on every resume, following
        // whichever activity is in front.
        ViewGroup adContainer = (ViewGroup) findViewById(R.id.adBanner_container);
        KKBaseApplication app = (KKBaseApplication) getApplication();
        app.loadAd(this, adContainer);

        super.onResume();
        MobclickAgent.onResume(this);
    }
}
