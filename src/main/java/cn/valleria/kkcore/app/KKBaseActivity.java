package cn.valleria.kkcore.app;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

public class KKBaseActivity extends AppCompatActivity {

    /**
     * An activity that is gone or going away loads nothing more.
     */
    public static boolean canLoadData(Activity activity) {
        // Null counts as gone, so callers need no null check of their own.
        return activity != null && !activity.isFinishing();
    }
}
