/*
 * Robolectric tests of the discovery screens reached from the main activity: coin, dice, direction
 * and password. open taps a cell anywhere in the window and returns the root view of the fragment
 * pushed on top, checking its exact class. The random screens are tapped many times, and the tests
 * check both that each result matches the image shown and that every possible outcome turns up.
 * Reset must bring the default image back.
 */
package cn.valleria.random;

import static cn.valleria.random.AppDriver.click;
import static cn.valleria.random.AppDriver.text;
import static cn.valleria.random.AppDriver.toast;
import static cn.valleria.random.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.valleria.discovery.CoinFragment;
import cn.valleria.discovery.OrientationFragment;
import cn.valleria.discovery.PasswordFragment;
import cn.valleria.discovery.TouZiFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = AppDriver.startMain();
    }

    /** Taps the discovery cell and returns the screen it pushed. */
    private View open(int cellId, Class<?> screenClass) {
        // The cell is looked up from the decor view, so it can sit anywhere in the window rather
        // than under a known tab.
        click(main.getWindow().getDecorView(), cellId);
        Object top = AppDriver.top(main);
        // assertEquals on classes needs the exact class, so a subclass would fail.
        assertEquals(screenClass, top.getClass());
        return ((android.support.v4.app.Fragment) top).getView();
    }

    private static boolean shown(View screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void coinShowsOneOfItsTwoSidesAndResets() {
        View screen = open(R.id.discovery_coin, CoinFragment.class);
        Set<String> sides = new HashSet<>();
        // Each result must show only its matching coin image. With equally likely sides, 30 taps
        // miss one side with a chance of 2/2^30.
        for (int i = 0; i < 30; i++) {
            click(screen, R.id.coin_gene);
            String side = text(screen, R.id.coin_text_result);
            sides.add(side);
            assertEquals(side.equals("反面"), shown(screen, R.id.coin1));
            assertEquals(side.equals("正面"), shown(screen, R.id.coin2));
        }
        assertEquals(new HashSet<>(Arrays.asList("反面", "正面")), sides);
        click(screen, R.id.coin_reset);
        assertTrue(shown(screen, R.id.coin_default));
    }

    @Test
    public void diceThrowsOneToSixAndResets() {
        View screen = open(R.id.discovery_touzi, TouZiFragment.class);
        Set<String> throwsSeen = new HashSet<>();
        // If the faces are equally likely, 100 throws miss some face with a chance of at most
        // 6·(5/6)^100, about 7e-8.
        for (int i = 0; i < 100; i++) {
            click(screen, R.id.touzi_gene);
            throwsSeen.add(text(screen, R.id.touzi_text_result));
            assertTrue(shown(screen, R.id.touzi_image));
        }
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4", "5", "6")), throwsSeen);
        click(screen, R.id.touzi_reset);
        assertTrue(shown(screen, R.id.touzi_default));
        assertTrue(!shown(screen, R.id.touzi_text_result));
    }

    @Test
    public void orientationShowsOneDirectionWithItsImageAndResets() {
        View screen = open(R.id.discovery_orientation, OrientationFragment.class);
        int[] texts = {R.id.orientation_text_result_upper, R.id.orientation_text_result_bottom,
                R.id.orientation_text_result_left, R.id.orientation_text_result_right};
        int[] images = {R.id.orientation_image_result_upper, R.id.orientation_image_result_bottom,
                R.id.orientation_image_result_left, R.id.orientation_image_result_right};
        String[] names = {"上", "下", "左", "右"};
        Set<String> seen = new HashSet<>();
        // Each tap must fill exactly those result texts whose image is shown. With four equally
        // likely directions, 40 taps miss one with a chance of at most 4·(3/4)^40, about 4e-5.
        for (int n = 0; n < 40; n++) {
            click(screen, R.id.fx_gene);
            for (int i = 0; i < 4; i++) {
                boolean picked = !text(screen, texts[i]).isEmpty();
                assertEquals(picked, shown(screen, images[i]));
                if (picked) seen.add(text(screen, texts[i]));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(names)), seen);
        click(screen, R.id.fx_reset);
        assertTrue(shown(screen, R.id.orientation_image_result_default));
    }

    @Test
    public void passwordHasTheAskedLengthOfLettersAndDigitsAndCopies() {
        View screen = open(R.id.discovery_password, PasswordFragment.class);
        // With no length typed, generating shows a toast. A length of 0 leaves the result empty.
        click(screen, R.id.password_gene);
        assertEquals("请输入密码长度", toast());
        type(screen, R.id.password_length, "0");
        click(screen, R.id.password_gene);
        assertEquals("", text(screen, R.id.password_text_result));

        // Length 16 must give exactly sixteen ASCII letters or digits, and copy puts that same
        // text on the clipboard.
        type(screen, R.id.password_length, "16");
        click(screen, R.id.password_gene);
        String password = text(screen, R.id.password_text_result);
        assertTrue(password, password.matches("[A-Za-z0-9]{16}"));
        click(screen, R.id.password_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
