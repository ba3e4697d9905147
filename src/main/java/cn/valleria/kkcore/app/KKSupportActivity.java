package cn.valleria.kkcore.app;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Base of the app's activities: a fragment stack with swipe-back.
 */
public class KKSupportActivity extends SwipeBackActivity {
}
