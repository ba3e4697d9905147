/*
 * Static helpers that drive screens the way a user would. Each action ends with idle(), so clicks,
 * text changes and the work they post on the main looper finish before the caller asserts. Views
 * are found by id under a given root, so a root that lacks the id fails with a
 * NullPointerException. Dialog and toast helpers read the latest dialog or toast the shadows
 * recorded.
 */
package cn.valleria.random;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;

/** Drives the app in tests as a user would: starts screens, taps, types, reads toasts. */
public final class AppDriver {

    /**
     * Runs the tasks queued on the main looper whose time has come. Delayed tasks scheduled later
     * stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** SubActivity with the fragment's class name in its extra, as the start command does. */
    public static ActivityController<SubActivity> buildSub(Class<? extends Fragment> fragmentClass) {
        // The extra key is the one SubActivity reads to pick its root fragment. The controller is
        // returned before any lifecycle call, so callers choose how far to drive it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubActivity.class)
                .putExtra("INTENT_ROOT_FRAGMENT_CLASS_NAME", fragmentClass.getName());
        return Robolectric.buildActivity(SubActivity.class, intent);
    }

    public static SubActivity startSub(Class<? extends Fragment> fragmentClass) {
        SubActivity activity = buildSub(fragmentClass).setup().get();
        idle();
        return activity;
    }

    /** The fragment on top of the activity's stack. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(SupportActivity activity) {
        // The cast is unchecked. A wrong T fails only where the caller assigns or uses the result,
        // with a ClassCastException.
        return (T) activity.getTopFragment();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the latest dialog. */
    public static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
