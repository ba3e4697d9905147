/*
 * Simulates a coin toss. The generate button picks 0 or 1, shows the matching coin image with its
 * label and hides the default image. The reset button returns to the default image with no result,
 * and the initial layout in onCreateView matches that reset state.
 */
package cn.valleria.discovery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.utils.ChannelHelper;
import cn.valleria.random.R;

import java.util.Random;

public class CoinFragment extends KKBaseFragment {
    @BindView(R.id.coin1)
    ImageView Coin1Imgview;
    @BindView(R.id.coin2)
    ImageView Coin2Imgview;
    @BindView(R.id.coin_default)
    ImageView CoinDefaultImgview;
    @BindView(R.id.coin_gene)
    Button zhitzbutton;
    @BindView(R.id.coin_text_result)
    TextView CoinTextResult;

    private int checkedValue = 2;
    private Random randomNum = new Random();

    /**
     * Uses the Random passed in, not the field, and returns 0 or 1 with equal odds.
     */
    public int rand(Random randomNum){
        return randomNum.nextInt(2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin, container, false);
        ButterKnife.bind(this, view);

        setupToolbar(view, cn.valleria.kkcore.R.id.toolbar);

        mToolbar.setTitle("随机硬币");

        // When ChannelHelper.useSoftInputAdjustNothing is true for the activity, the window no
        // longer resizes or pans for the soft keyboard.
        if (ChannelHelper.useSoftInputAdjustNothing(_mActivity)) {
            _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        Coin1Imgview.setImageResource(R.drawable.coin1);
        Coin2Imgview.setImageResource(R.drawable.coin2);
        CoinDefaultImgview.setImageResource(R.drawable.coin_default);

        // The default image is left as inflated; only the two faces and the result text are
        // hidden.
        Coin1Imgview.setVisibility(View.GONE);
        Coin2Imgview.setVisibility(View.GONE);
        CoinTextResult.setVisibility(View.GONE);

        return attachToSwipeBack(view);
    }

    @OnClick(R.id.coin_gene)
    void didCoinGenerate() {
        // Each branch sets all four views, so the result does not depend on the previous toss: 0
        // shows coin1 with 反面, and 1 shows coin2 with 正面.
        switch (rand(randomNum)) {
            case 0:
                Coin1Imgview.setVisibility(View.VISIBLE);
                Coin2Imgview.setVisibility(View.GONE);
                CoinDefaultImgview.setVisibility(View.GONE);
                CoinTextResult.setVisibility(View.VISIBLE);
                CoinTextResult.setText("反面");
                break;
            case 1:
                Coin1Imgview.setVisibility(View.GONE);
                Coin2Imgview.setVisibility(View.VISIBLE);
                CoinDefaultImgview.setVisibility(View.GONE);
                CoinTextResult.setVisibility(View.VISIBLE);
                CoinTextResult.setText("正面");
                break;
        }
    }

    @OnClick(R.id.coin_reset)
    void didCoinReset() {
        // Shows the default image again and hides both faces and the result text.
        CoinDefaultImgview.setVisibility(View.VISIBLE);
        Coin1Imgview.setVisibility(View.GONE);
        Coin2Imgview.setVisibility(View.GONE);
        CoinTextResult.setVisibility(View.GONE);
    }
}
