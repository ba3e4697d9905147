/*
 * Dice screen: a tap on roll shows the die image and a number from 1 to 6, and a tap on reset
 * hides both and shows the default die again. The handlers only switch the three views between
 * these two states, and onCreateView calls reset once so the screen opens in the default state.
 */
package cn.valleria.discovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.random.R;

import java.util.Random;

/**
 * 随机骰子：掷出 1 到 6 点，显示点数和骰子图片；重置后显示默认骰子。
 */
public class TouZiFragment extends KKBaseFragment {
    private ImageView touziImgview;
    private ImageView touziDefaultImgview;
    private TextView touziTextResult;

    private Random randomNum = new Random();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_touzi, container, false);

        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);

        mToolbar.setTitle("随机骰子");

        touziImgview = (ImageView) view.findViewById(R.id.touzi_image);
        touziDefaultImgview = (ImageView) view.findViewById(R.id.touzi_default);
        touziTextResult = (TextView) view.findViewById(R.id.touzi_text_result);

        view.findViewById(R.id.touzi_gene).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didTouZiGenerate();
            }
        });
        view.findViewById(R.id.touzi_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                didTouZiReset();
            }
        });

        // Puts the views into the default state before the first roll, whatever visibility the
        // layout gives them.
        didTouZiReset();

        return attachToSwipeBack(view);
    }

    void didTouZiGenerate() {
        // Rolled state: the result image and the number become visible, and the default die is
        // removed from the layout.
        touziImgview.setVisibility(View.VISIBLE);
        touziDefaultImgview.setVisibility(View.GONE);
        touziTextResult.setVisibility(View.VISIBLE);
        // nextInt(6) gives 0 to 5, so adding 1 yields 1 to 6, each with equal chance.
        touziTextResult.setText(String.valueOf(randomNum.nextInt(6) + 1));
    }

    void didTouZiReset() {
        touziDefaultImgview.setVisibility(View.VISIBLE);
        touziImgview.setVisibility(View.GONE);
        touziTextResult.setVisibility(View.GONE);
    }
}
