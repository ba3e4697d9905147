package cn.valleria.random;

import static cn.valleria.random.AppDriver.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Switch;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchShots {
    static class MainFragmentHelper { static void select(MainActivity m, int i) {
        cn.valleria.random.fragment.MainFragment f = top(m);
        ((com.flyco.tablayout.CommonTabLayout) f.getView().findViewById(R.id.bottom_tab_layout)).getChildAt(i).performClick(); idle(); } }
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(new File("target/" + name + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void color() throws Exception {
        MainActivity main = startMain();
        View tab = main.findViewById(R.id.color_scrollView);
        MainFragmentHelper.select(main, 1);
        type(tab, R.id.red_color_min_edittext, "200");
        click(tab, R.id.ys_rgb_shengcheng);
        shot(main.getWindow().getDecorView(), "s_color");
        click(tab, R.id.color_history);
        shot(main.getWindow().getDecorView(), "s_color_history");
    }
    @Test
    public void discovery() throws Exception {
        MainActivity main = startMain();
        MainFragmentHelper.select(main, 2);
        shot(main.getWindow().getDecorView(), "s_discovery");
        click(main.getWindow().getDecorView(), R.id.discovery_coin);
        click(main.getWindow().getDecorView(), R.id.coin_gene);
        shot(main.getWindow().getDecorView(), "s_coin");
        main.onBackPressed(); idle();
        MainFragmentHelper.select(main, 3);
        shot(main.getWindow().getDecorView(), "s_about");
    }
    @Test
    public void integer() throws Exception {
        MainActivity main = startMain();
        View tab = main.findViewById(R.id.layout_integer);
        type(tab, R.id.zs_number_edittext, "8");
        click(tab, R.id.zs_shengcheng);
        shot(main.getWindow().getDecorView(), "s_integer");
        click(tab, R.id.zs_more);
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "s_more");
    }
}
