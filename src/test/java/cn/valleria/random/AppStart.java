/*
 * Launches the app under Robolectric and follows its chain of started activities until one starts
 * nothing more. It then reports the last activity and its visible fragment tree and saves a
 * picture of its window. The system property fragment switches the entry point from the manifest's
 * launcher intent to SubActivity with that fragment name. The same intent variable carries each
 * hop of the loop, and main-looper idling between hops lets activities that start others from
 * posted work be followed too.
 */
package cn.valleria.random;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part under Robolectric. It launches the manifest's launcher activity
 * as the system would (or, given -Dfragment=<class name>, SubActivity with that name in its
 * extra), follows the activities that are started, prints the activity and the fragments on
 * screen and writes target/start.png. Not part of the normal test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String fragmentName = System.getProperty("fragment");
        Intent intent = fragmentName == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(context, SubActivity.class).putExtra("INTENT_ROOT_FRAGMENT_CLASS_NAME", fragmentName);
        Activity activity = null;
        // Each built activity may start another, such as a splash handing over to the main screen.
        // The loop keeps the last one built, which is the one reported and drawn.
        while (intent != null) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            // Without this idle, starts that an activity posts instead of doing in onCreate would
            // be missed and the chain would stop early.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }

        System.out.println("activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }

        View decor = activity.getWindow().getDecorView();
        // createBitmap needs a width and height above zero, so the decor view must have been laid
        // out. Native graphics mode makes the drawing real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory has
        // to exist or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Prints a fragment only if it is both visible and has its user-visible hint set, then
     * recurses into its child manager with two more spaces of indent. Null slots in the list are
     * skipped.
     */
    private static void printFragments(List<Fragment> fragments, String indent) {
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                System.out.println(indent + "fragment: " + fragment.getClass().getName());
                printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }
}
